package scala.maven;

import java.util.ArrayList;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Runs class inside java vm.
 * 
 * @goal run
 * 
 * @requiresDependencyResolution compile
 */
public class ScalaRunMojo extends ScalaMojo {
	/**
	 * Main class to run
	 * 
	 * @parameter expression="${mainClass}"
	 * @required
	 */
	protected String mainClass;

	public void execute() throws MojoExecutionException, MojoFailureException {
		super.execute();

		ArrayList<String> command = new ArrayList<String>();
		command.add(javaBin);
		super.addMemoryOptions(command);
		command.add("-classpath");
		command.add(getClassPath(classpathElements));
		// JVM options and classpath must come before mainClass, because anything after it would go
		// to the program. No program arguments are passed.
		command.add(mainClass);
		runCommand(command.toArray(new String[0]));
	}
}
