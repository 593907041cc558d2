package com.cyrano.somnambulist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.loading.LoadingActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the host's part of starting the app (mvn -B test -Dtest=LaunchApp). Starts the
 * stand-in API server unless -Dapi.base.url names one, grants the splash's permissions, starts the
 * launcher activity, lets the splash lead into MainActivity, prints the texts on screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        if (System.getProperty("api.base.url") == null) TestSupport.server();
        TestSupport.grantStartPermissions();
        // A later launch: the splash shows the start-up ad and counts down into MainActivity.
        new SettingsSharedPreferences(RuntimeEnvironment.getApplication()).setIsfirst(false);
        Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            TestSupport.idle(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("Splash: " + TestSupport.texts(splash));
        if (next == null) throw new IllegalStateException("the splash did not lead on");
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle(1500);
        System.out.println("Main screen: " + TestSupport.texts(main));
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
