/*
 * Stand-in for Fresco's libimagepipeline, whose served build is for Android devices only and can't load on
 * this host: the native memory that Fresco's pipeline keeps encoded images in
 * (com.facebook.imagepipeline.memory.NativeMemoryChunk), on the host's malloc. The build makes
 * libimagepipeline.so of this file beside the other stand-ins, where the tests point Fresco's SoLoader.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CHUNK(name) Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_##name

JNIEXPORT jlong JNICALL CHUNK(nativeAllocate)(JNIEnv *env, jclass type, jint size) {
    return (jlong) (intptr_t) malloc(size);
}

JNIEXPORT void JNICALL CHUNK(nativeFree)(JNIEnv *env, jclass type, jlong address) {
    free((void *) (intptr_t) address);
}

JNIEXPORT void JNICALL CHUNK(nativeCopyToByteArray)(JNIEnv *env, jclass type, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->SetByteArrayRegion(env, array, offset, count, (const jbyte *) (intptr_t) address);
}

JNIEXPORT void JNICALL CHUNK(nativeCopyFromByteArray)(JNIEnv *env, jclass type, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) (intptr_t) address);
}

JNIEXPORT void JNICALL CHUNK(nativeMemcpy)(JNIEnv *env, jclass type, jlong destination, jlong source, jint count) {
    memcpy((void *) (intptr_t) destination, (const void *) (intptr_t) source, count);
}

JNIEXPORT jbyte JNICALL CHUNK(nativeReadByte)(JNIEnv *env, jclass type, jlong address) {
    return *(jbyte *) (intptr_t) address;
}
