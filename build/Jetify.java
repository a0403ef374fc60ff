/*
 * Takes args[0] as the output directory and every further argument as an input file, mapping each
 * input to a file of the same name in that directory. It then runs the jetifier processor with its
 * default configuration over all the mappings in one transform call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Build step: rewrites libraries that name the old support library to androidx (Jetify OUT_DIR IN...). */
public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[0]);
        // The result of mkdirs is ignored, so a directory that already exists is fine.
        out.mkdirs();
        Set<FileMapping> mappings = new HashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            mappings.add(new FileMapping(in, new File(out, in.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform(mappings, true);
    }
}
