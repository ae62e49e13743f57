/*
 * Runs fingerprint authentication bound to an AES key kept in the Android Keystore.
 * startAuthentication first checks device support, then creates fresh Keystore, key generator and
 * AES/CBC/PKCS7 cipher instances. It generates the key under a fixed alias if none exists,
 * initialises the cipher for encryption and hands the cipher to the fingerprint manager. Because
 * the key requires user authentication, the cipher becomes usable only after the callback reports
 * success, and testEncryption depends on that. After a false return, callers read the outcome from
 * errorState.
 */
package com.galvinia.securityutils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.galvinia.commonutils.CommonLogger;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintHelper {

    private KeyguardManager keyguardManager;
    private FingerprintManagerCompat fingerprintManager;
    private KeyGenerator keyGenerator;
    private KeyStore keyStore;
    private Cipher cipher;

    private CancellationSignal cancellationSignal;
    private Context context;

    /**
     * Set by startAuthentication: 0 after a successful start, 1 when authentication is unavailable
     * or setup fails, and 2 when the key was permanently invalidated.
     */
    private int errorState = 0; // no error

    public FingerprintHelper(Context context) {
        this.context = context;
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    /**
     * True only on API 23 or later with enrolled fingerprints, a secure lock screen and detected
     * fingerprint hardware.
     */
    public boolean isAuthAvailable() {
        return isSupported() && isReadyToAuthenticate();
    }

    public boolean isSupported() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasEnrolledFingerprints());
    }

    public boolean isReadyToAuthenticate() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && isKeyguardSecure()
                && isHardwareDetected();
    }

    private boolean isKeyguardSecure() {
        return keyguardManager.isKeyguardSecure();
    }

    private boolean hasEnrolledFingerprints() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    private boolean isHardwareDetected() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    public void createKey() {
        try {
            // The lazy creation lets createKey be called on its own. When it is reached from
            // startAuthentication, both fields are already set.
            if (keyStore == null) {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
            }

            if (keyGenerator == null) {
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            }

            // The AndroidKeyStore is loaded with no stream or password, and it must be loaded
            // before keys can be generated or read.
            keyStore.load(null);

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("SolteNorAesKeyAlias", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // From API 24 on, enrolling a new fingerprint invalidates the key. This later shows up
            // as KeyPermanentlyInvalidatedException during initCipher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(true);
            }

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new SecurityException("Failed to create a symmetric key", e);
        }
    }

    /**
     * Requires keyStore to be set. Any failure, including a null keyStore, counts as no key.
     */
    private boolean isKeyCreated() {
        boolean retVal = false;
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("SolteNorAesKeyAlias", null);
            if (key != null) {
                retVal = true;
            }
        } catch (Exception e) {
            retVal = false;
        }

        return retVal;
    }

    private void initCipher() {
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("SolteNorAesKeyAlias", null);
            // The cipher generates its own random IV here, and testEncryption reads it back from
            // the cipher parameters.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            throw new SecurityException("Failed to init Cipher", e);
        }
    }

    public boolean startAuthentication(FingerprintManagerCompat.AuthenticationCallback callback) {
        if (!isAuthAvailable()) {
            errorState = 1;
            return false;
        }

        try {
            // Fresh instances are created on every call, so a cipher from an earlier attempt is
            // never reused.
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            if (!isKeyCreated()) {
                createKey();
            }

            initCipher();

            cancellationSignal = new CancellationSignal();
            // The signal stored here lets cancelAuthentication stop this particular attempt.
            fingerprintManager.authenticate(new FingerprintManagerCompat.CryptoObject(cipher), 0, cancellationSignal, callback, null);

            errorState = 0;
            return true;
        } catch (Exception e) {
            CommonLogger.logException(e);

            // initCipher wraps its failures in SecurityException, so an invalidated key can only
            // be detected through the exception's cause.
            if (e.getCause() instanceof KeyPermanentlyInvalidatedException) {
                errorState = 2; // key permanently invalidated
            } else {
                errorState = 1;
            }

            return false;
        }
    }

    public int getErrorState() {
        return errorState;
    }

    /**
     * Does nothing before the first successful start. After that, it cancels the most recent
     * attempt.
     */
    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    /**
     * Needs a cipher from startAuthentication that a successful fingerprint match has unlocked,
     * otherwise doFinal throws and the method returns false. The result is only logged, as the
     * Base64 ciphertext and IV joined by "-_-".
     */
    public boolean testEncryption() {
        try {
            byte[] encrypted = cipher.doFinal("test".getBytes("UTF-8"));
            IvParameterSpec spec = cipher.getParameters().getParameterSpec(IvParameterSpec.class);
            byte[] iv = spec.getIV();

            String outputString = Base64.encodeToString(encrypted, Base64.DEFAULT) + "-_-"
                    + Base64.encodeToString(iv, Base64.DEFAULT);

            CommonLogger.logDebug("testing encryptedString: " + outputString);

            return true;
        } catch (Exception e) {
            CommonLogger.logException(e);
            return false;
        }
    }
}
