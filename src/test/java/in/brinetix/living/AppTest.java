/*
 * Loads the built app under Robolectric and checks its resources: the manifest's label, theme and
 * icon, that each generated R id resolves back to its own name, and the dev server address. All
 * tests share one Application taken from RuntimeEnvironment.
 */
package in.brinetix.living;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as its manifest and aapt2 make it, loaded by Robolectric in place of a device. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsFromItsManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Living", app.getString(R.string.app_name));
    assertEquals("Living", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(R.mipmap.ic_launcher, info.icon);
  }

  @Test
  public void everyIdInRNamesItsResource() throws IllegalAccessException {
    Resources resources = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        // Dots in style names become underscores in R field names, so a field such as
        // AppTheme_Dark is compared against style/AppTheme.Dark.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        // The fields are static, so getInt takes null; getResourceName returns package:type/entry.
        assertEquals("in.brinetix.living:" + typeName + "/" + name, resources.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void devServerIsThisMachine() {
    // Both values come from resources, so a build that changes them fails here.
    assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
  }
}
