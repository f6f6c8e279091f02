/*
 * Public type that exposes the file-name helpers of its package-private base.
 */
package app.io;

public abstract class FileUtils extends FileBase {

}
