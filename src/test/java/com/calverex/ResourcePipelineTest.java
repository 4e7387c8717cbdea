package com.calverex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers the code writes as literals find the resources aapt made. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePipelineTest {

    @Test
    public void literalIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // AbstractActivity's logout dialog: getString(2131820749), getString(2131821185)
        assertEquals(context.getString(R.string.logout_question), context.getString(2131820749));
        assertEquals("Cancel", context.getString(2131821185));
        // R$id.java: tipTextView = 2131297649, zxing_viewfinder_view = 2131297780
        assertEquals(2131297649, R.id.tipTextView);
        assertEquals(2131297780, R.id.zxing_viewfinder_view);
    }
}
