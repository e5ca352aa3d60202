package my.torratro.dtammy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchesBridgeOnLocalServerTwice() throws Exception {
        for (int i = 0; i < 2; i++) {
            MainActivity app = Robolectric.setupActivity(MainActivity.class);
            assertEquals("http://localhost", shadowOf(app.getBridge().getWebView()).getLastLoadedUrl());
            // Opening the asset throws IOException if it is missing, which fails the test; closing
            // releases the stream.
            app.getAssets().open("public/index.html").close();
        }
    }
}
