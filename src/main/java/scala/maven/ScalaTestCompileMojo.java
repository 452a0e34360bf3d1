package scala.maven;

import java.io.File;
import java.util.List;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Compiles scala test source files.
 * 
 * @goal test-compile
 * 
 * @requiresDependencyResolution test
 */
public class ScalaTestCompileMojo extends ScalaMojo {
	/**
	 * Skip tests. Causes test to not be compiled.
	 * 
	 * @parameter expression="${skipTests}"
	 */
	protected boolean skip;
	/**
	 * The output directory for compiled classes.
	 * 
	 * @parameter expression="${project.build.testOutputDirectory}"
	 * @required
	 */
	protected File testOutputDir;

	/**
	 * The source directory for scala test source.
	 * 
	 * @parameter expression="${basedir}/src/test/scala"
	 * @required
	 */
	protected File testSourceDir;

	/**
	 * The classpath for test sources, with the test scope.
	 * 
	 * @parameter expression="${project.testClasspathElements}"
	 * @required
	 */
	protected List<String> testClasspathElements;

	/**
	 * Show unchecked warnings
	 * 
	 * @parameter
	 */
	protected boolean uncheckedWarnings;

	/**
	 * Show deprecation warnings
	 * 
	 * @parameter
	 */
	protected boolean deprecationWarnings;

	/**
	 * Use compile daemon
	 * 
	 * @parameter alias="scala.compile.usefsc"
	 */
	protected boolean useFsc;

	public void execute() throws MojoExecutionException, MojoFailureException {
		// skipTests is checked before super.execute(), so a skipped run needs no java location and
		// launches nothing. Otherwise this behaves like compile, including a quiet return when
		// testSourceDir is missing.
		if(skip){
			return;
		}
		super.execute();
		performCompile(testOutputDir, testSourceDir, testClasspathElements,
				deprecationWarnings, uncheckedWarnings, useFsc);
	}
}
