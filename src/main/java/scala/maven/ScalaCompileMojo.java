package scala.maven;

import java.io.File;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Compiles scala source files.
 * 
 * @goal compile
 * 
 * @requiresDependencyResolution compile
 */
public class ScalaCompileMojo extends ScalaMojo {
	/**
	 * The output directory for compiled classes.
	 * 
	 * @parameter expression="${project.build.outputDirectory}"
	 * @required
	 */
	protected File outputDir;

	/**
	 * The source directory for scala source.
	 * 
	 * @parameter expression="${basedir}/src/main/scala"
	 * @required
	 */
	protected File sourceDir;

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

	/**
	 * super.execute() must run first because it sets javaBin, the first word of the compiler
	 * command; if sourceDir does not exist, performCompile returns without compiling anything.
	 */
	public void execute() throws MojoExecutionException, MojoFailureException {
		super.execute();
		performCompile(outputDir, sourceDir, classpathElements, deprecationWarnings, uncheckedWarnings, useFsc);
	}
}
