/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric. It turns the package
 * name into a resource path and asks the class loader for every class-path root that holds that
 * directory. It then collects the fully qualified names of the classes directly in it, from plain
 * directories and from jars alike.
 */
package com.xc.sv360

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.jar.JarFile

/**
 * The device's part of ARouter's start: on a phone ARouter finds its generated route tables by
 * scanning the app's dex files; under Robolectric there are none, so this lists the classes of the
 * package from the class path instead.
 */
@Implements(ClassUtils::class)
class ShadowArouterClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
            val path = packageName.replace('.', '/')
            val names = HashSet<String>()
            // getResources returns every root with that directory, so classes spread over several
            // directories and jars are all found. The HashSet drops any name seen twice.
            val resources = ShadowArouterClassUtils::class.java.classLoader!!.getResources(path)
            for (url in resources) {
                // A jar URL has the form jar:file:/…/x.jar!/pkg/path, and the text between "file:"
                // and "!" is the jar's path. Only entries whose last slash sits at the path's
                // length count: for path a/b, a/b/C.class qualifies and a/b/c/D.class doesn't.
                when (url.protocol) {
                    "file" -> File(url.toURI()).listFiles()?.forEach {
                        // listFiles doesn't descend, so subpackages are left out. Nested classes
                        // keep their $ in the name.
                        if (it.name.endsWith(".class")) names.add("$packageName.${it.name.removeSuffix(".class")}")
                    }
                    "jar" -> JarFile(url.path.substringAfter("file:").substringBefore("!")).use { jar ->
                        jar.entries().asSequence()
                            .filter { it.name.startsWith("$path/") && it.name.endsWith(".class") && it.name.lastIndexOf('/') == path.length }
                            .forEach { names.add(it.name.removeSuffix(".class").replace('/', '.')) }
                    }
                }
            }
            // An empty set if no root holds the package.
            return names
        }
    }
}
