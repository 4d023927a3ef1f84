/*
 * A thread factory that names each thread from a fixed text, the given prefix and a counter
 * starting at 1. For example, prefix "print" gives ThreadFactoryBuilder_print_1, then
 * ThreadFactoryBuilder_print_2.
 */
package app.print.bluetooth;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    public  int threadNumber;

    public String namePrefix;


    public NamedThreadFactory(String namePrefix){
        this.namePrefix = namePrefix;
        this.threadNumber = 1;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        Thread t = new Thread(runnable, namePrefix);
        t.setName("ThreadFactoryBuilder_" + namePrefix + "_"  + threadNumber++);
        return t;
    }
}
