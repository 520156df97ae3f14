/* Stand-in for the game's native library: nativeToCocos logs tag type, message value. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_jalvirex_fingersoccerlite_GameActivity_nativeToCocos(JNIEnv *env, jclass c, jstring type, jstring value) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	(*env)->CallStaticIntMethod(env, log, (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I"), type, value);
}
