/* Stand-in for the app's native key library (libnative_key_helper), which is not in the project: SecurityHelper's
 * getDbKey and getFileKey. Each key is made once per install from the system's random source and kept in the app's
 * private files folder; no key is written in any file of the project. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jstring install_key(JNIEnv *env, jobject context, const char *name) {
    if (context == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "context");
        return NULL;
    }
    jclass contextClass = (*env)->GetObjectClass(env, context);
    jmethodID getFilesDir = (*env)->GetMethodID(env, contextClass, "getFilesDir", "()Ljava/io/File;");
    jobject dir = (*env)->CallObjectMethod(env, context, getFilesDir);
    /* a call that threw (the thread stopped, say) returns NULL with its exception pending: the caller gets it */
    if (dir == NULL) return NULL;
    jclass fileClass = (*env)->GetObjectClass(env, dir);
    jmethodID getPath = (*env)->GetMethodID(env, fileClass, "getAbsolutePath", "()Ljava/lang/String;");
    jstring dirPath = (jstring) (*env)->CallObjectMethod(env, dir, getPath);
    if (dirPath == NULL) return NULL;
    const char *dirChars = (*env)->GetStringUTFChars(env, dirPath, NULL);
    if (dirChars == NULL) return NULL;
    char path[4096];
    snprintf(path, sizeof path, "%s/%s", dirChars, name);
    (*env)->ReleaseStringUTFChars(env, dirPath, dirChars);

    char hex[65] = {0};
    FILE *f = fopen(path, "r");
    if (f == NULL || fread(hex, 1, 64, f) != 64) {
        if (f != NULL) fclose(f);
        unsigned char bytes[32];
        FILE *random = fopen("/dev/urandom", "r");
        if (random == NULL || fread(bytes, 1, sizeof bytes, random) != sizeof bytes) {
            if (random != NULL) fclose(random);
            return NULL;
        }
        fclose(random);
        for (int i = 0; i < 32; i++) sprintf(hex + 2 * i, "%02x", bytes[i]);
        f = fopen(path, "w");
        if (f == NULL) return NULL;
        fwrite(hex, 1, 64, f);
    }
    fclose(f);
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL Java_com_galvinia_securityutils_SecurityHelper_getFileKey(JNIEnv *env, jclass cls, jobject context) {
    return install_key(env, context, "native_key_helper_file.key");
}

JNIEXPORT jstring JNICALL Java_com_galvinia_securityutils_SecurityHelper_getDbKey(JNIEnv *env, jclass cls, jobject context) {
    return install_key(env, context, "native_key_helper_db.key");
}
