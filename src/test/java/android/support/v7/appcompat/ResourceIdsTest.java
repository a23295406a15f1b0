/*
 * Checks, under Robolectric, that the appcompat string and layout ID tables match the app's
 * resources. Each test gathers a table's static int fields through checkedIds. That method asserts
 * each ID resolves to the package, type and field name. Each string is then read as non-empty, and
 * each layout is inflated.
 */
package android.support.v7.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each ID of the two tables names the resource of its field's name, which Android reads. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyStringIdReadsItsString() throws Exception {
        for (int id : checkedIds(R$string.class, "string")) {
            assertFalse(context.getString(id).isEmpty());
        }
        // The share string takes one format argument, so passing "Notes" must give exactly "Share
        // with Notes".
        assertEquals("Share with Notes",
                context.getString(R$string.abc_shareactionprovider_share_with_application, "Notes"));
    }

    @Test
    public void everyLayoutIdInflates() throws Exception {
        for (int id : checkedIds(R$layout.class, "layout")) {
            // A null parent inflates the layout without attaching it, and any broken layout throws
            // and fails the test.
            LayoutInflater.from(context).inflate(id, null);
        }
    }

    /** The table's IDs, each checked to name the resource of its field's own name. */
    private List<Integer> checkedIds(Class<?> table, String type) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (Field field : table.getDeclaredFields()) {
            // Robolectric adds an instance field to classes in android.* packages; IDs are static.
            if (Modifier.isStatic(field.getModifiers())) {
                int id = field.getInt(null);
                // For a layout field named abc_x, the expected name is
                // "android.support.v7.appcompat:layout/abc_x".
                assertEquals("android.support.v7.appcompat:" + type + "/" + field.getName(),
                        context.getResources().getResourceName(id));
                ids.add(id);
            }
        }
        return ids;
    }
}
