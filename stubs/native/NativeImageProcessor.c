/*
 * Stand-in for the photofilters library's native part, libNativeImageProcessor.so, which the editor
 * loads with System.loadLibrary("NativeImageProcessor"). The filters in stubs/java do their pixel
 * work in Java, so this library only has to exist on the host's java.library.path; it holds nothing.
 */
