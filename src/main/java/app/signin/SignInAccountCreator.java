/*
 * Rebuilds a GoogleSignInAccount from a Parcel in the safe-parcel layout. Fields are read in a
 * loop while the data position is below the end value taken before it. Each field starts with an
 * int header, and the low 16 bits of that header choose which constructor argument it fills. A
 * field missing from the parcel keeps its default of 0 or null.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.n(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        ArrayList arrayList = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, so a header of 0x00040002
            // selects case 2 and fills str. Ids outside 1 to 12 take the default branch instead of
            // failing.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.j(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.d(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 4:
                    str3 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 5:
                    str4 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 6:
                    uri = (Uri) SafeParcelReader.c(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    str5 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 8:
                    j = SafeParcelReader.k(parcel, readInt);
                    break;
                case 9:
                    str6 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 10:
                    arrayList = SafeParcelReader.f(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    str7 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 12:
                    str8 = SafeParcelReader.d(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.m(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.g(parcel, n);
        // Constructor arguments follow field ids 1 to 12 in order, with the long from id 8 placed
        // between str5 and str6.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed as GoogleSignInAccount so that arrays built through the Parcelable
        // machinery hold that type.
        return new GoogleSignInAccount[i];
    }
}
