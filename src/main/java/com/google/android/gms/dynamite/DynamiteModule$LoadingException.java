package com.google.android.gms.dynamite;

import shared.FragmentClickListener;

public class DynamiteModule$LoadingException extends Exception {

    // The trailing parameter is unused and only tells the constructors apart.
    public DynamiteModule$LoadingException(String str, Throwable th, FragmentClickListener listener) {
        super(str, th);
    }

    public DynamiteModule$LoadingException(String str, FragmentClickListener listener) {
        // Leaves the cause unset, so getCause returns null until initCause sets it.
        super(str);
    }
}
