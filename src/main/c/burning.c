/*
 * Native library "burning" behind com.jalravan.rapid.prompt.tools.booster.BoosterTools.
 * url and key come from the settings burning.url and burning.key (Java system properties, which point the
 * app at its backend); id, name and version from the Context; sec is the SHA-256 hex digest of its
 * argument; au is the HMAC-SHA256 hex signature of the timestamp under the key.
 */
#include <jni.h>
#include <stdio.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                    (*env)->NewStringUTF(env, ""));
}

static jstring hex(JNIEnv *env, jbyteArray bytes) {
    jsize n = (*env)->GetArrayLength(env, bytes);
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    char out[2 * 64 + 1];
    for (jsize i = 0; i < n && i < 64; i++) sprintf(out + 2 * i, "%02x", (unsigned char) b[i]);
    out[2 * (n < 64 ? n : 64)] = 0;
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return (*env)->NewStringUTF(env, out);
}

static jbyteArray utf8(JNIEnv *env, jstring s) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, string, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, s, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
}

static jobject packageInfo(JNIEnv *env, jobject context) {
    jclass ctx = (*env)->GetObjectClass(env, context);
    jobject pm = (*env)->CallObjectMethod(env, context, (*env)->GetMethodID(env, ctx, "getPackageManager",
                                                                          "()Landroid/content/pm/PackageManager;"));
    jstring pkg = (jstring) (*env)->CallObjectMethod(env, context, (*env)->GetMethodID(env, ctx, "getPackageName",
                                                                                     "()Ljava/lang/String;"));
    jmethodID get = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, pm), "getPackageInfo",
                                        "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;");
    return (*env)->CallObjectMethod(env, pm, get, pkg, 0);
}

JNIEXPORT jstring JNICALL
Java_com_jalravan_rapid_prompt_tools_booster_BoosterTools_url(JNIEnv *env, jclass cls, jobject context, jboolean flag) {
    return property(env, "burning.url");
}

JNIEXPORT jstring JNICALL
Java_com_jalravan_rapid_prompt_tools_booster_BoosterTools_key(JNIEnv *env, jclass cls, jobject context, jboolean flag) {
    return property(env, "burning.key");
}

JNIEXPORT jstring JNICALL
Java_com_jalravan_rapid_prompt_tools_booster_BoosterTools_id(JNIEnv *env, jclass cls, jobject context, jboolean flag) {
    jclass ctx = (*env)->GetObjectClass(env, context);
    return (jstring) (*env)->CallObjectMethod(env, context,
                                             (*env)->GetMethodID(env, ctx, "getPackageName", "()Ljava/lang/String;"));
}

JNIEXPORT jstring JNICALL
Java_com_jalravan_rapid_prompt_tools_booster_BoosterTools_name(JNIEnv *env, jclass cls, jobject context) {
    jclass ctx = (*env)->GetObjectClass(env, context);
    jobject info = (*env)->CallObjectMethod(env, context, (*env)->GetMethodID(env, ctx, "getApplicationInfo",
                                                                            "()Landroid/content/pm/ApplicationInfo;"));
    jobject pm = (*env)->CallObjectMethod(env, context, (*env)->GetMethodID(env, ctx, "getPackageManager",
                                                                          "()Landroid/content/pm/PackageManager;"));
    jmethodID load = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, info), "loadLabel",
                                         "(Landroid/content/pm/PackageManager;)Ljava/lang/CharSequence;");
    jobject label = (*env)->CallObjectMethod(env, info, load, pm);
    jmethodID toString = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Object"), "toString",
                                             "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, label, toString);
}

JNIEXPORT jstring JNICALL
Java_com_jalravan_rapid_prompt_tools_booster_BoosterTools_version(JNIEnv *env, jclass cls, jobject context) {
    jobject info = packageInfo(env, context);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jfieldID name = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "versionName", "Ljava/lang/String;");
    return (jstring) (*env)->GetObjectField(env, info, name);
}

JNIEXPORT jstring JNICALL
Java_com_jalravan_rapid_prompt_tools_booster_BoosterTools_sec(JNIEnv *env, jclass cls, jstring value) {
    jclass md = (*env)->FindClass(env, "java/security/MessageDigest");
    jobject sha = (*env)->CallStaticObjectMethod(env, md, (*env)->GetStaticMethodID(env, md, "getInstance",
                                                 "(Ljava/lang/String;)Ljava/security/MessageDigest;"),
                                                 (*env)->NewStringUTF(env, "SHA-256"));
    jbyteArray digest = (jbyteArray) (*env)->CallObjectMethod(env, sha, (*env)->GetMethodID(env, md, "digest", "([B)[B"),
                                                              utf8(env, value));
    return hex(env, digest);
}

JNIEXPORT jstring JNICALL
Java_com_jalravan_rapid_prompt_tools_booster_BoosterTools_au(JNIEnv *env, jclass cls, jobject context, jboolean flag,
                                                              jstring value) {
    jclass macClass = (*env)->FindClass(env, "javax/crypto/Mac");
    jstring algorithm = (*env)->NewStringUTF(env, "HmacSHA256");
    jobject mac = (*env)->CallStaticObjectMethod(env, macClass, (*env)->GetStaticMethodID(env, macClass, "getInstance",
                                                 "(Ljava/lang/String;)Ljavax/crypto/Mac;"), algorithm);
    jclass keyClass = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    jobject key = (*env)->NewObject(env, keyClass, (*env)->GetMethodID(env, keyClass, "<init>", "([BLjava/lang/String;)V"),
                                    utf8(env, property(env, "burning.key")), algorithm);
    if ((*env)->ExceptionCheck(env)) return NULL;
    (*env)->CallVoidMethod(env, mac, (*env)->GetMethodID(env, macClass, "init", "(Ljava/security/Key;)V"), key);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jbyteArray signature = (jbyteArray) (*env)->CallObjectMethod(env, mac, (*env)->GetMethodID(env, macClass, "doFinal",
                                                                 "([B)[B"), utf8(env, value));
    return hex(env, signature);
}
