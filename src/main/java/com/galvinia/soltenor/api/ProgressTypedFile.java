/*
 * Upload body for Retrofit that streams a file in 4096-byte chunks, reports the running byte count
 * to a listener, and lets the listener stop the upload.
 */
package com.galvinia.soltenor.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedFile;

public class ProgressTypedFile extends TypedFile
{
	/**
	 * Must be non-null, since writeTo calls it for every chunk.
	 */
	private final ProgressTypedFile.TransferListener listener;

	public ProgressTypedFile(String mimeType, File file, ProgressTypedFile.TransferListener listener)
	{
		super(mimeType, file);
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException
	{
		byte[] buffer = new byte[4096];
		FileInputStream in = new FileInputStream(super.file());
		long total = 0;
		try
		{
			int read;
			// The count is reported before each chunk is written, so a cancelling listener stops
			// that chunk from being sent. A 10000-byte file reports 4096, 8192, then 10000.
			while ((read = in.read(buffer)) != -1)
			{
				total += read;
				// A true result from the listener cancels the upload
				if (listener.transferred(total))
					throw new IOException("Upload cancelled exception");
				out.write(buffer, 0, read);

			}
		}
		finally
		{
			// The file stream is closed on success, on cancellation and on write failure. out is
			// left open for the caller.
			in.close();
		}
	}
	
	public static interface TransferListener
	{
		boolean transferred(long progress);
	}
}
