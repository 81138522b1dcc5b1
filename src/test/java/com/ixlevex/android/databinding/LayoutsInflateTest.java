package com.ixlevex.android.databinding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.ixlevex.android.R;
import com.ixlevex.android.run.StubServerApp;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Every layout the app's data-binding mappers know (each tag `layout[-qualifiers]/name_0` of every mapper that
 * DataBindingUtil collects) inflates through DataBindingUtil in the app's theme and gives back its binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LayoutsInflateTest {

  @Test
  public void everyDataBindingLayoutInflatesToItsBinding() throws Exception {
    Map<String, Integer> tags = mapperTags();
    List<String> failures = new ArrayList<>();
    for (Map.Entry<String, Integer> tag : tags.entrySet()) {
      try {
        String problem = inflate(tag.getKey(), tag.getValue());
        if (problem != null) {
          failures.add(tag.getKey() + ": " + problem);
        }
      } catch (Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null && cause.getCause() != cause) {
          cause = cause.getCause();
        }
        failures.add(tag.getKey() + ": " + e + (cause != e ? " <- " + cause : ""));
      }
    }
    assertTrue("the mappers' tag tables hold " + tags.size(), tags.size() > 300);
    assertTrue(failures.size() + " of " + tags.size() + " layouts fail:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  /**
   * Inflates the layout of one tag through DataBindingUtil.inflate, in an activity of the app's theme whose
   * configuration picks the tag's folder. Returns null when the binding comes back from the tag's own layout file
   * (the binding clears the root tags: they are read as the views are added).
   */
  private static String inflate(String tag, int layoutId) throws Exception {
    String folder = tag.substring(0, tag.indexOf('/'));
    LayoutInflater inflater = LayoutInflater.from(activityFor(folder));
    FrameLayout parent = new FrameLayout(inflater.getContext());
    List<Object> inflated = new ArrayList<>();
    parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        inflated.add(child.getTag());
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {}
    });
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, true);
    if (!inflated.contains(tag) && folder.equals("layout")) {
      // A versioned variant (layout-v28) wins over the default on this SDK: inflate the default file itself.
      parent.removeAllViews();
      inflated.clear();
      String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
      try (XmlResourceParser parser =
          inflater.getContext().getAssets().openXmlResourceParser("res/layout/" + name + ".xml")) {
        View root = inflater.inflate(parser, parent, false);
        inflated.add(root.getTag());
        binding = DataBindingUtil.bind(root);
      }
    }
    if (binding == null) {
      return "no binding";
    }
    shadowOf(Looper.getMainLooper()).idle();
    return inflated.contains(tag) ? null : "inflated " + inflated;
  }

  private static AppCompatActivity activityFor(String folder) {
    List<String> qualifiers = new ArrayList<>();
    for (String qualifier : folder.split("-")) {
      if (!qualifier.equals("layout") && !qualifier.matches("v\\d+")) {
        qualifiers.add(qualifier);
      }
    }
    RuntimeEnvironment.setQualifiers(qualifiers.isEmpty() ? "port" : String.join("-", qualifiers));
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    controller.get().setTheme(R.style.AppTheme);
    // A fragment a layout names needs its own host's state: its class must load, a plain Fragment with a view holds
    // its place (a <fragment> tag waits for its fragment's view).
    controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @Override
      public Fragment instantiate(ClassLoader classLoader, String className) {
        loadFragmentClass(classLoader, className);
        return new Fragment(android.R.layout.simple_list_item_1);
      }
    });
    return controller.setup().get();
  }

  /** The tag tables of every mapper DataBindingUtil holds, as DataBindingUtil collects them. */
  @SuppressWarnings("unchecked")
  private static Map<String, Integer> mapperTags() throws Exception {
    Object merged = field(DataBindingUtil.class, "sMapper").get(null);
    List<DataBinderMapper> mappers =
        (List<DataBinderMapper>) field(merged.getClass().getSuperclass(), "mMappers").get(merged);
    Map<String, Integer> tags = new TreeMap<>();
    for (DataBinderMapper mapper : mappers) {
      Class<?> lookup;
      try {
        lookup = Class.forName(mapper.getClass().getName() + "$InnerLayoutIdLookup");
      } catch (ClassNotFoundException noLayouts) {
        continue;
      }
      tags.putAll((Map<String, Integer>) field(lookup, "sKeys").get(null));
    }
    return tags;
  }

  private static Field field(Class<?> type, String name) throws NoSuchFieldException {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }
}
