/*
 * Base for the scala goals: execute locates the java executable into javaBin, and subclasses then
 * build a command from javaBin, memory options and a joined classpath and pass it to runCommand.
 * performCompile makes the output directory, collects .scala files under the source directory and
 * runs either scala.tools.nsc.CompileClient or scala.tools.nsc.Main. Subclasses must call
 * super.execute first, since javaBin stays null until it runs.
 */
package scala.maven;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Base class for scala mojos
 */
public abstract class ScalaMojo extends CommandMojo {
	/**
	 * @parameter expression="${scala.minmemory}"
	 */
	protected String minmemory;

	/**
	 * @parameter expression="${scala.maxmemory}"
	 */
	protected String maxmemory;

	/**
	 * @parameter expression="${project.compileClasspathElements}"
	 * @required
	 */
	protected List<String> classpathElements;

	/**
	 * Path to scala home
	 * 
	 * @parameter expression="${SCALA_HOME}"
	 */
	protected String scalaHome;

	protected String javaBin;

	public void execute() throws MojoExecutionException, MojoFailureException {
		super.execute();
		// The java.home property is tried first, and JAVA_HOME only when that property is null.
		javaBin = System.getProperty("java.home");
		if (javaBin == null) {
			javaBin = System.getenv("JAVA_HOME");
			if (javaBin == null) {
				throw new MojoExecutionException(
						"Couldn't locate java, try setting JAVA_HOME environment variable.");
			}
		}
		// For example, "/opt/jdk" becomes "/opt/jdk/bin/java" where the separator is "/".
		javaBin = javaBin + File.separator + "bin" + File.separator + "java";
	}

	public static String join(Collection<String> items, String delimiter) {
		StringBuffer buffer = new StringBuffer();
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			buffer.append(iter.next());
			// The delimiter goes only between items, so ["a","b"] with ":" gives "a:b" and an
			// empty collection gives "".
			if (iter.hasNext()) {
				buffer.append(delimiter);
			}
		}
		return buffer.toString();
	}

	protected String getClassPath(List<String> classPathElements) {
		return join(classPathElements, File.pathSeparator);
	}

	protected void performCompile(File outputDir, File sourceDir,
			List<String> classpathElements, boolean deprecationWarnings,
			boolean uncheckedWarnings, boolean useFsc)
			throws MojoExecutionException {
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		// A missing source directory ends quietly without compiling, after the output directory
		// has already been created.
		if (!sourceDir.exists()) {
			return;
		}
		List<String> sourceFiles;
		try {
			sourceFiles = findFiles(sourceDir, File.separator, ".*\\.scala");
		} catch (Exception e) {
			throw new MojoExecutionException(
					"exception occured while finding scala source files in " + sourceDir.getAbsolutePath(), e);
		}
		if (sourceFiles.isEmpty()) {
			getLog().debug("No source files found.");
			return;
		}
		List<String> command = new ArrayList<String>();
		command.add(javaBin);
		addMemoryOptions(command);
		command.add("-classpath");
		command.add(getClassPath(classpathElements));
		command.add(useFsc ? "scala.tools.nsc.CompileClient"
				: "scala.tools.nsc.Main");
		command.add("-d");
		command.add(outputDir.getAbsolutePath());
		if (deprecationWarnings) {
			command.add("-deprecation");
		}
		if (uncheckedWarnings) {
			command.add("-unchecked");
		}
		command.add("-sourcepath");
        command.add(sourceDir.getAbsolutePath());
		for (String sourceFile : sourceFiles) {
			// Each found name is prefixed with sourceDir and a separator to form the path handed
			// to the compiler.
			command.add(sourceDir + File.separator + sourceFile);
		}
		runCommand(command.toArray(new String[0]));
	}

	protected void addMemoryOptions(List<String> command) {
		// Each heap bound is added only when set, so a maxmemory of "512m" yields -Xmx512m.
		if (minmemory != null) {
			command.add("-Xms" + minmemory);
		}
		if (maxmemory != null) {
			command.add("-Xmx" + maxmemory);
		}
	}
}
