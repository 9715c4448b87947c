/*
 * Robolectric tests that serve a real PNG from the JDK's HttpServer and check that the detail
 * screen and a grid cell display it through Picasso. serveImage runs before each test and
 * stopServer after it. waitForImage bridges Picasso's background threads and Robolectric's paused
 * main looper, and every test waits on it before asserting.
 */
package com.melnevex.launch.ontic;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnevex.launch.ontic.activities.DetailedWallpaperActivity;
import com.melnevex.launch.ontic.activities.Wallpaper;
import com.melnevex.launch.ontic.adapters.WallsGridAdapter;
import com.melnevex.launch.ontic.fragments.WallpapersFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Images served on 127.0.0.1: each test has its own port, so Picasso's cache never answers. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {

    private HttpServer server;
    private String url;

    @Before
    public void serveImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The bitmap is all black, but its width of 6 pixels lets a test tell the decoded image
        // apart from a placeholder.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port. The actual port is read back when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wall.png", exchange -> {
            // The length sent in the headers must match the bytes written, or the client sees a
            // cut-off body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wall.png";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Picasso loads on its own threads in real time, and hands the image on in Robolectric's. */
    private static void waitForImage(ImageView imageView) throws InterruptedException {
        // Runs up to 100 rounds of 50 ms real sleep plus 100 ms of looper time, so at most about 5
        // seconds of wall time. It stops early once a BitmapDrawable is set. On timeout it simply
        // returns and leaves the assertion to the caller.
        for (int i = 0; i < 100 && !(imageView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static DetailedWallpaperActivity openDetail(String wall) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedWallpaperActivity.class)
                .putExtra(WallpapersFragment.WALL, wall);
        return Robolectric.buildActivity(DetailedWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void detailScreenShowsTheServedWallpaper() throws Exception {
        DetailedWallpaperActivity activity = openDetail(url);
        // The content frame's first child is the ImageView the activity passed to setContentView.
        ImageView imageView = (ImageView) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        waitForImage(imageView);
        // A width of 6 proves the served image arrived, because the detail screen loads it without
        // resizing.
        assertEquals(6, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void detailScreenStaysOpenWhenTheWallpaperIsUnreachable() throws Exception {
        // With the server stopped the connection fails, so the wait runs its full time. No
        // drawable is ever set, because this screen sets no placeholder.
        server.stop(0);
        DetailedWallpaperActivity activity = openDetail(url);
        ImageView imageView = (ImageView) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        waitForImage(imageView);
        assertFalse(activity.isFinishing());
        assertNull(imageView.getDrawable());
    }

    @Test
    public void gridCellIsASquareColumnThatLoadsItsOwnWallpaper() throws Exception {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        // The server's only context is /wall.png, so this URL gets a 404. A bitmap at position 1
        // therefore shows the cell loaded its own entry and not the first one.
        wallpapers.add(new Wallpaper("Wallpaper 1", url.replace("wall.png", "missing.png")));
        wallpapers.add(new Wallpaper("Wallpaper 2", url));
        WallsGridAdapter adapter = new WallsGridAdapter(RuntimeEnvironment.getApplication(), wallpapers, 2);
        // A null convertView forces a new cell, and getView never uses the parent.
        ImageView cell = (ImageView) adapter.getView(1, null, null);
        // For example, 160 on a screen 320 pixels wide.
        int side = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(side, cell.getLayoutParams().width);
        assertEquals(side, cell.getLayoutParams().height);
        waitForImage(cell);
        assertTrue(cell.getDrawable() instanceof BitmapDrawable);
    }
}
