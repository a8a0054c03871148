/*
 * Runs Jetifier once from the command line: the default mapping config is loaded into a processor,
 * which then rewrites the AAR named by the first argument into the path named by the second.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/**
 * Build step run by build/prepare.py (java source launcher, class path target/jetifier/*): what the
 * Android Gradle plugin's enableJetifier does for a support-library AAR. Jetifier's processor
 * rewrites its classes, layouts and manifest to name AndroidX with the default mapping.
 *
 * Usage: java -cp 'target/jetifier/*' build/Jetify.java <in.aar> <out.aar>
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // Only one input-to-output pair is passed, so each run converts exactly one archive.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
