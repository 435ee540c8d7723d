/*
 * Stands in for the app's native `keys` library (util/KeyUtils.kt: System.loadLibrary("keys") and the
 * external getUserName / getApiPassword / getApiPassword1 of KeyUtils' companion). Each returns the Java
 * system property of the same name under "mrep.keys." (stubs/keys.properties, which the stub server
 * checks too), or null when it is not set. The build compiles it to target/native/libkeys.so.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_belrarix_mrep_util_KeyUtils_00024Companion_getUserName(JNIEnv *env, jobject self) {
    return property(env, "mrep.keys.userName");
}

JNIEXPORT jstring JNICALL Java_com_belrarix_mrep_util_KeyUtils_00024Companion_getApiPassword(JNIEnv *env, jobject self) {
    return property(env, "mrep.keys.apiPassword");
}

JNIEXPORT jstring JNICALL Java_com_belrarix_mrep_util_KeyUtils_00024Companion_getApiPassword1(JNIEnv *env, jobject self) {
    return property(env, "mrep.keys.apiPassword1");
}
