/*
 * Launches MainActivity under Robolectric on a 360×640dp xhdpi screen with native graphics, served
 * by the StandInServer rule. It then renders the window into a bitmap and writes it out as a PNG.
 * Drawing waits for two texts of the loaded main screen, so the picture shows the server's data
 * rather than an empty layout.
 */
package io.daltador;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;

/**
 * The start command (not a test; surefire runs it only when named, -Dtest=StartApp): starts the
 * stand-in server, launches MainActivity and writes what the window shows to screenshot.dir/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void start() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        // Drawing before these texts appear would capture the screen before the server's answers
        // have filled it.
        MainActivityTest.waitForTexts(activity.getWindow().getDecorView(), "All", "Any% practice");
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view: at xhdpi, which is density 2, the 360×640dp
        // screen gives a 720×1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "main.png");
        // mkdirs creates the directory on a fresh checkout; its false result when the directory
        // already exists is ignored.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument does not change the picture.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
