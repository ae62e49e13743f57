package com.galvinia.commonutils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Runs a fixed shell command and gives its output lines.
 */
public class ExecShell {

	public enum SHELL_CMD {
		SYS_XBIN_WHICH_SU(new String[]{"/system/xbin/which", "su"}),
		SYS_BIN_WHICH_SU(new String[]{"/system/bin/which", "su"}),
		WHICH_SU(new String[]{"which", "su"});

		final String[] command;

		SHELL_CMD(String[] command) {
			this.command = command;
		}
	}

	/**
	 * The lines the command printed, or null when it could not be run.
	 */
	public ArrayList<String> executeCommand(SHELL_CMD shellCmd) {
		ArrayList<String> lines = new ArrayList<>();
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(shellCmd.command);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
			reader.close();
			process.waitFor();
		} catch (Exception e) {
			CommonLogger.logInfo("shell command failed: " + e.getMessage());
			return null;
		} finally {
			if (process != null) {
				process.destroy();
			}
		}
		return lines;
	}
}
