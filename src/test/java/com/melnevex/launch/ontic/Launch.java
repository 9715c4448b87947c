/*
 * Two entry points share show. It builds the launcher, runs pending work, draws the decor view
 * into a bitmap and writes it as a PNG, then prints the grid's item and column counts. NATIVE
 * graphics mode makes the drawing produce real pixels.
 */
package com.melnevex.launch.ontic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one app's launcher under Robolectric and saves its screen to target/screens/APP.png:
 * mvn -q test -Dtest=Launch#ontic, or -Dtest=Launch#cars. With no network the cells stay grey.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void ontic() throws Exception {
        show("ontic", com.melnevex.launch.ontic.activities.MainActivity.class);
    }

    @Test
    public void cars() throws Exception {
        show("cars", theme.cars.drift.hd.exotic.race.racing.wallpapers.activities.MainActivity.class);
    }

    private void show(String app, Class<? extends Activity> launcher) throws Exception {
        // visible() attaches the window so the decor view is measured and laid out. Without it,
        // width and height would be 0 and createBitmap would throw.
        Activity activity = Robolectric.buildActivity(launcher).setup().visible().get();
        // Runs the pending fragment commit so the grid exists before drawing.
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + app + ".png");
        // Creates target/screens on the first run, because FileOutputStream does not create
        // folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView grid = activity.findViewById(R.id.gridView);
        System.out.println(file.getAbsolutePath() + ": " + grid.getCount() + " wallpapers in "
                + grid.getNumColumns() + " columns");
    }
}
