package scala.maven;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Base class for mojos that run external commands
 */
public abstract class CommandMojo extends AbstractMojo {
	public void execute() throws MojoExecutionException, MojoFailureException {
	}

	/**
	 * Lists the files under dir and its subdirectories whose names match pattern, each as a path
	 * relative to dir joined with separator.
	 */
	protected List<String> findFiles(File dir, String separator, String pattern) throws IOException {
		if (!dir.isDirectory()) {
			throw new IOException(dir.getAbsolutePath() + " is not a directory");
		}
		List<String> files = new ArrayList<String>();
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) {
				for (String path : findFiles(f, separator, pattern)) {
					files.add(f.getName() + separator + path);
				}
			} else if (f.getName().matches(pattern)) {
				files.add(f.getName());
			}
		}
		return files;
	}

	/**
	 * Runs command, logging all that it prints as it comes, and fails unless it exits with 0.
	 */
	protected void runCommand(String[] command) throws MojoExecutionException {
		try {
			ProcessBuilder builder = new ProcessBuilder(command);
			builder.redirectErrorStream(true);
			Process process = builder.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				getLog().info(line);
			}
			int exitCode = process.waitFor();
			if (exitCode != 0) {
				throw new MojoExecutionException(command[0] + " exited with code " + exitCode);
			}
		} catch (IOException e) {
			throw new MojoExecutionException("Couldn't run " + command[0], e);
		} catch (InterruptedException e) {
			throw new MojoExecutionException("Interrupted while running " + command[0], e);
		}
	}
}
