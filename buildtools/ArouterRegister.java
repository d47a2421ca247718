// Registers the generated ARouter route classes in LogisticsCenter.loadRouterMap, as ARouter's Gradle register plugin does:
// args: input jar, output jar, then the route class names to register.
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;

public class ArouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter.class";

    public static void main(String[] args) throws IOException {
        // Every argument after the input and output paths is a route name; with fewer than two
        // arguments subList throws before any file is opened.
        List<String> names = Arrays.asList(args).subList(2, args.length);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                // Only the entry at exactly the CENTER path is rewritten, and every other entry is
                // copied byte for byte.
                if (e.getName().equals(CENTER)) bytes = patch(bytes, names);
                // A fresh entry carries only the name, so entries are recompressed with default
                // settings and the other metadata is not carried over.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
            }
        }
    }

    static byte[] patch(byte[] bytes, List<String> names) {
        ClassReader reader = new ClassReader(bytes);
        // Passing the reader lets the writer copy the constant pool and the untouched methods;
        // flag 0 means frames and max sizes are not recomputed.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls go in before every RETURN, so each exit of loadRouterMap
                        // registers all names; for names A and B the tail becomes ldc A,
                        // invokestatic register, ldc B, invokestatic register, return.
                        if (opcode == Opcodes.RETURN) {
                            for (String route : names) {
                                super.visitLdcInsn(route);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each ldc pushes one string that register pops at once, so the method
                        // needs a stack depth of at least one.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        return writer.toByteArray();
    }
}
