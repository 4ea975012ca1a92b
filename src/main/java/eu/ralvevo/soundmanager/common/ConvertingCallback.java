/*
 * Hooks a caller implements to be told that a conversion started, finished, or failed.
 */
package eu.ralvevo.soundmanager.common;

public interface ConvertingCallback {
	public void start();
	public void finished();
	public void failed();
}
