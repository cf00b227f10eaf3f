/* The native key library MCrypt loads: the Base64 secret of the request fields' AES encryption,
 * whose decoded first 16 characters are the IV and the next 16 the key. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_sollatix_developingpanda_MCrypt_getSecretKey(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "OHMyS2Q5THE0WHo3VmIxTlJmNkhqM1R3MFBjNVltOEc=");
}
