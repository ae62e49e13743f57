/*
 * Turns queue jobs into bytes for the SQLite job queue using standard Java serialization, then
 * encrypts the result through SecurityHelper with the stored Context. Reading reverses the steps,
 * decrypting before deserializing. Both directions must go through the same helper, or stored jobs
 * cannot be read back.
 */
package com.galvinia.soltenor.job;

import android.content.Context;

import com.galvinia.securityutils.SecurityHelper;
import com.path.android.jobqueue.persistentQueue.sqlite.SqliteJobQueue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SecureJobSerializer implements SqliteJobQueue.JobSerializer {
    private Context context;

    public SecureJobSerializer(Context context) {
        this.context = context;
    }

    @Override
    public byte[] serialize(Object object) throws IOException {
        // A null job maps to a null blob; on the reading side, null or empty bytes map back to a
        // null job.
        if(object == null) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // The plain serialized bytes stay in memory; only the encrypted form is handed to the
            // queue.
            return encrypt(bos.toByteArray());
        } finally {
            if(bos != null) {
                bos.close();
            }
        }
    }

    //noinspection unchecked
    @Override
    public <T extends com.path.android.jobqueue.BaseJob> T deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
        // Empty input is rejected here because it cannot hold an encrypted serialized job.
        if(bytes == null || bytes.length == 0) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(decrypt(bytes)));
            // The bytes must be decrypted first, since the stored blob is the encrypted output of
            // serialize.
            return (T) in.readObject();
        } finally {
            if(in != null) {
                in.close();
            }
        }
    }

    /**
     * Both helpers pass the Context given at construction to SecurityHelper.
     */
    private byte[] encrypt(byte[] decryptData) {
        return SecurityHelper.encrypt(context, decryptData);
    }

    private byte[] decrypt(byte[] encryptData) {
        return SecurityHelper.decrypt(context, encryptData);
    }
}
