package com.teltenex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltenex.ia.R;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The start command (README): the stand-in back end, then the launcher as the app starts it,
 * with native graphics; the screen it shows is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartTest {
    @Rule
    public BackEndRule backEnd = new BackEndRule();

    @Test
    public void launcherShowsTheStandardPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The qualifiers fix the window at 360×640 dp at xhdpi, 2 px per dp, so about 720×1280 px.
        // A zero size from an unlaid view would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(activity.findViewById(R.id.btn_equal).isShown());
        assertEquals("0", ((TextView) activity.findViewById(R.id.equation_TextVeiw2)).getText().toString());
        // The DEL key is drawn like the key beside it.
        assertEquals(faceOf(bitmap, activity.findViewById(R.id.btn_c)), faceOf(bitmap, activity.findViewById(R.id.btn_del)));
    }

    /** A pixel of the key's face, left of its label. */
    private static int faceOf(Bitmap screen, View key) {
        int[] at = new int[2];
        key.getLocationInWindow(at);
        // One eighth across stays left of a centred label, and halfway down stays inside the key.
        // Window coordinates match the bitmap because the whole decor view was drawn from its
        // origin.
        return screen.getPixel(at[0] + key.getWidth() / 8, at[1] + key.getHeight() / 2);
    }

    /** Android 12 and later install the app only when each entry with an intent-filter declares its export. */
    @Test
    public void launcherEntryDeclaresItsExport() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root.
        NodeList filters = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("intent-filter");
        assertTrue(filters.getLength() > 0);
        for (int i = 0; i < filters.getLength(); i++) {
            // The default parser is not namespace-aware, so the attribute is matched by its
            // prefixed name on the element holding the filter.
            assertTrue(((Element) filters.item(i).getParentNode()).hasAttribute("android:exported"));
        }
    }
}
