package io.daltador;

import static io.daltador.activity.MainActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Map;

import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.VideoCropActivity;
import io.daltador.fragment.PlayerFragment;
import io.daltador.player.WatchTest;
import io.daltador.util.UserUtil;

/** Survey (temporary): prints the shown tappable views that are 0 wide, 0 high or draw nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TapSurvey {
    @Rule
    public StandInServer standIn = new StandInServer();

    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
    }

    static void report(String where) {
        for (String s : Tappable.unseen()) System.out.println("UNSEEN " + where + " " + s);
    }

    @Test
    public void screens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserUtil.getInstance().setLoginToken(app, standIn.server.state().login("alice", "alice-pass"));
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        idle();
        report("MainActivity/home");
        for (int tab : new int[]{R.id.following_layout, R.id.notifications_layout, R.id.profile_layout}) {
            main.findViewById(tab).performClick();
            idle();
            report("MainActivity/" + app.getResources().getResourceEntryName(tab));
        }
        main.findViewById(R.id.home_layout).performClick();
        idle();
        PlayerFragment player = WatchTest.openStream(main, "Any% practice");
        idle();
        report("Player");
        Field f = Class.forName("io.daltador.activity.ScreensOpenTest").getDeclaredField("EXTRAS");
        f.setAccessible(true);
        Map<String, Object[]> extrasMap = (Map<String, Object[]>) f.get(null);
        for (ActivityInfo screen : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (screen.name.equals(MainActivity.class.getName()) || screen.name.startsWith("com.idlefish.flutterboost")
                    || screen.name.equals(VideoCropActivity.class.getName())) continue;
            Intent intent = new Intent().setClassName(app, screen.name);
            Object[] extras = extrasMap.getOrDefault(screen.name.substring(screen.name.lastIndexOf('.') + 1), new Object[0]);
            for (int i = 0; i < extras.length; i += 2)
                intent.putExtra((String) extras[i], extras[i + 1] instanceof String && ((String) extras[i + 1]).startsWith("/")
                        ? standIn.server.url() + ((String) extras[i + 1]).substring(1) : (Serializable) extras[i + 1]);
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent);
            try {
                opened.setup();
                idle();
                String s = screen.name.substring(screen.name.lastIndexOf('.') + 1);
                for (String u : Tappable.unseen()) if (!u.startsWith("MainActivity")) System.out.println("UNSEEN " + s + " " + u);
                opened.pause().stop().destroy();
                idle();
            } catch (Throwable t) {
                System.out.println("FAILED " + screen.name + " " + t);
            }
        }
    }
}
