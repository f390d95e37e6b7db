/*
 * Checks the generated view bindings under Robolectric: every class with a three-argument inflate
 * must attach its layout to the given parent and fill every public field, and bind must name the
 * first view it cannot find.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.hy.gb.happyplanet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The app theme is applied so that themed attributes in the layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GameBox2)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesIntoItsParentAndBindsEachView() {
        // Binding classes are found by listing the folder that holds AdSelfRender1Binding.class on
        // the test class path.
        val dir = File(javaClass.classLoader!!.getResource("app/ui/binding/AdSelfRender1Binding.class").toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
        // Classes with only bind, like GameAbstractBinding, have no three-argument inflate and
        // drop out here.
        val inflating = bindings.mapNotNull { c ->
            c.methods.firstOrNull { it.name.startsWith("inflate") && it.parameterCount == 3 }
        }
        // The count pins how many inflating bindings exist, so adding or removing one must change
        // it.
        assertEquals(23, inflating.size)
        for (inflate in inflating) {
            val parent = FrameLayout(context)
            // null is the receiver because inflate is static; true asks it to attach the root to
            // parent.
            val binding = inflate.invoke(null, inflater, parent, true) as ViewBinding
            assertSame(inflate.declaringClass.name, parent, binding.root.parent)
            // every view and nested binding the binding holds is set
            for (field in inflate.declaringClass.fields) {
                // The message names the class and field that came back null.
                assertNotNull("${inflate.declaringClass.simpleName}.${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val root = inflater.inflate(R.layout.layout_self_render1, FrameLayout(context), false) as ViewGroup
        // Removing the view makes bind's lookup for tv_ad_desc find nothing.
        root.removeView(root.findViewById(R.id.tv_ad_desc))
        val error = runCatching { AdSelfRender1Binding.bind(root) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals("Missing required view with ID: com.hy.gb.happyplanet:id/tv_ad_desc", error!!.message)
    }
}
