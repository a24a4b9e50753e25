/* Stand-in for the game's native library libgame.so (the Cocos2d-x engine and the
   game's C++ side), which can't be had. MyJniBuyEnd logs the paycode it receives
   through android.util.Log under the tag "game". */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_yg_baoweisendie_MyJni_MyJniBuyEnd(JNIEnv *env, jclass cls, jstring paycode) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring text = paycode ? paycode : (*env)->NewStringUTF(env, "null");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), text);
}
