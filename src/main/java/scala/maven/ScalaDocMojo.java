package scala.maven;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Generates API documentation for scala source files.
 * 
 * @goal doc
 * 
 * @requiresDependencyResolution compile
 */
public class ScalaDocMojo extends ScalaMojo {
	/**
	 * The output directory for generated API documentation.
	 * 
	 * @parameter expression="${basedir}/target/apidocs"
	 * @required
	 */
	protected File apiDocPath;

	/**
	 * The source directory for scala source.
	 * 
	 * @parameter expression="${basedir}/src/main/scala"
	 * @required
	 */
	protected File sourceDir;

	public void execute() throws MojoExecutionException, MojoFailureException {
		super.execute();
		// Created up front so that the directory given to -d already exists.
		if (!apiDocPath.exists()) {
			apiDocPath.mkdirs();
		}
		List<String> sourceFiles;
		try {
			sourceFiles = findFiles(sourceDir, File.separator, ".*\\.scala");
		} catch (Exception e) {
			throw new MojoExecutionException("Didn't find any scala source files in "
					 + sourceDir.getAbsolutePath());
		}
		List<String> command = new ArrayList<String>();
		command.add(javaBin);
		super.addMemoryOptions(command);
		command.add("-classpath");
		command.add(getClassPath(classpathElements));
		command.add("scala.tools.nsc.Main");
		// -Ydoc makes scala.tools.nsc.Main write API documentation into the -d directory instead
		// of class files.
		command.add("-Ydoc");
		command.add("-d");
		command.add(apiDocPath.getAbsolutePath());
		command.add("-sourcepath");
        command.add(sourceDir.getAbsolutePath());
		// The entries from findFiles are joined onto sourceDir, so they are used as paths relative
		// to it.
		for (String sourceFile : sourceFiles) {
			command.add(sourceDir + File.separator + sourceFile);
		}
		runCommand(command.toArray(new String[0]));
	}
}
