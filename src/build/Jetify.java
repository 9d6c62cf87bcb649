// Build step (exec-maven-plugin, generate-sources): rewrites AARs built against the old support library
// (SmartRefreshLayout) to androidx in place, with the served jetifier-processor. Run with the java launcher:
//   java -cp <jetifier-processor + deps> src/build/Jetify.java <dir of AARs> <file-name prefix>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) throws Exception {
        File[] aars = new File(args[0]).listFiles((d, n) -> n.startsWith(args[1]) && n.endsWith(".aar"));
        if (aars == null) return;
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (File aar : aars) {
            File stamp = new File(aar.getPath() + ".jetified");
            if (stamp.exists() && stamp.lastModified() >= aar.lastModified()) continue; // done before
            File out = new File(Files.createTempDirectory("jetify").toFile(), aar.getName());
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            out.getParentFile().delete();
            Files.write(stamp.toPath(), new byte[0]);
            System.out.println("jetified " + aar.getName());
        }
    }
}
