// Build step: rewrites a jar's classes from the old support library's names (android.support.*) to androidx's,
// for the refresh-layout AARs, which are compiled against the old library.  usage: java SupportToAndroidx.java in.jar out.jar
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import java.io.*;
import java.util.*;
import java.util.zip.*;

public class SupportToAndroidx {
    /**
     * Each row pairs an internal-name prefix with its replacement. map tries the rows top to
     * bottom and uses the first prefix that matches, so the order decides which replacement wins
     * when prefixes overlap.
     */
    static final String[][] MAP = {
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/graphics/", "androidx/core/graphics/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    /**
     * Example: "android/support/v7/widget/RecyclerView$Adapter" meets the RecyclerView row before
     * the general v7 widget row and becomes "androidx/recyclerview/widget/RecyclerView$Adapter". A
     * name that no row matches, such as "java/lang/String", is returned unchanged.
     */
    static String map(String name) {
        // ViewPager and its nested classes are tested before the table, because otherwise the
        // "android/support/v4/view/" row would send them to androidx/core/view.
        if (name.equals("android/support/v4/view/ViewPager") || name.startsWith("android/support/v4/view/ViewPager$"))
            return "androidx/viewpager/widget/" + name.substring("android/support/v4/view/".length());
        // 26 is the length of "android/support/v4/widget/", so the class name and any nested-class
        // suffix carry over.
        if (name.startsWith("android/support/v4/widget/NestedScrollView")) return "androidx/core/widget/" + name.substring(26);
        for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        return name;
    }

    public static void main(String[] args) throws IOException {
        // ClassRemapper calls map for each internal name it meets in a class, including supertypes
        // and field and method descriptors.
        Remapper remapper = new Remapper() {
            @Override public String map(String internalName) { return SupportToAndroidx.map(internalName); }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Every entry is copied, and entries that are not classes are copied byte for byte. A
            // fresh ZipEntry with only the name is written, so the old size and CRC are not reused
            // for class bytes whose length changed.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    // Flag 0 writes frames and max stack and locals as they were read. Renaming
                    // types leaves these values valid.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
