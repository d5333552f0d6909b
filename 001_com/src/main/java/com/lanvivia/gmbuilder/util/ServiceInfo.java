/*
 * Loads the platform's Sigar native library when the class initializes, then offers CPU and memory
 * readings through Sigar plus a client IP lookup for servlet requests. The library file name is
 * chosen from the os.name and os.arch properties and loaded from the classpath root directory. The
 * Sigar-backed methods rely on that native library being loaded, while getIpAddr uses only the
 * request.
 */
package com.lanvivia.gmbuilder.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.hyperic.sigar.CpuPerc;
import org.hyperic.sigar.Mem;
import org.hyperic.sigar.Sigar;
import org.hyperic.sigar.SigarException;

public class ServiceInfo {

    /**
     * The load loop runs once per entry here, and each pass loads the file name chosen from the OS
     * and architecture, not the entry itself.
     */
    static final String[] dllFiles  = {"sigar-x86-winnt.dll"};

    static {
        try {
            String libpath = System.getProperty("java.library.path");
            // This and every other failure in the block is caught below and only printed, so class
            // initialization still completes.
            if(libpath == null || libpath.length() == 0){
                throw new RuntimeException("java.library.path is null");
            }
            StringTokenizer st = new StringTokenizer(libpath,System.getProperty("path.separator"));
            String javaBinPath = null;
            if(st.hasMoreElements()){
                javaBinPath = st.nextToken();
            }else{
                throw new RuntimeException("can not split library path:"+libpath);
            }
            // 32位 libsigar-x86-linux.so  64位：libsigar-amd64-linux.so
            String arch = System.getProperty("os.arch");
            String filename = "";
            // Linux and macOS are detected by substring in the lower-cased os.name, and any other
            // system falls to the Windows names; an arch containing "64" picks the 64-bit file.
            if(System.getProperty("os.name")!=null && System.getProperty("os.name").toLowerCase().indexOf("linux")>-1){
                if(arch.indexOf("64")>-1){
                    filename = "libsigar-amd64-linux.so";
                }
                else{
                    filename = "libsigar-x86-linux.so";
                }
            }
            else if(System.getProperty("os.name")!=null && System.getProperty("os.name").toLowerCase().indexOf("mac")>-1) {
                if(arch.indexOf("64")>-1){
                    filename = "libsigar-universal64-macosx.dylib";
                }
                else{
                    filename = "libsigar-universal-macosx.dylib";
                }
            }
            else{
                if(arch.indexOf("64")>-1){
                    filename = "sigar-amd64-winnt.dll";
                }
                else{
                    filename = "sigar-x86-winnt.dll";
                }
            }
            // 从classpath根目录加载本地库
            for (String file : dllFiles) {
                ServiceInfo.class.getResourceAsStream(file);
                // The path is the classpath root resource's path with the file name appended, so
                // the library must sit directly in that root directory.
                File dllFile = new File(ServiceInfo.class.getClassLoader().getResource("").getPath()+filename );
                System.load(dllFile.getPath());
            }
        } catch (Throwable e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * 获取CPU当前信息
     */
    public static double getCpu() throws SigarException{
        Sigar sigar = new Sigar();
        CpuPerc cpuList[] = null;
        cpuList = sigar.getCpuPercList();

        double cpu = 0;

        // getCombined gives a fraction per CPU, and the sum is scaled to a percent and averaged:
        // two CPUs at 0.5 and 0.1 give 0.6 * 100 / 2 = 30.
        for(int i = 0; cpuList != null && i < cpuList.length; i++) {
            cpu += cpuList[i].getCombined();
        }

        return cpu*100 / cpuList.length;
    }

    /**
     * 获取内存当前信息
     */
    public static List<Long> memory() throws SigarException{
        Sigar sigar = new Sigar();
        Mem mem = sigar.getMem();
        List<Long> list = new ArrayList<Long>();
        // The list always holds two values, total then free, each divided by 1024 with integer
        // division.
        list.add( mem.getTotal() / 1024L );
        list.add( mem.getFree()  / 1024L );
        return list;
    }

    /**
     * 获得IP
     */
    public static String getIpAddr(HttpServletRequest request){
        // Headers are tried in this order, and a header counts as absent when it is null, empty or
        // "unknown"; the remote address is the final fallback.
        String ip = request.getHeader("x-forwarded-for");
        if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("Proxy-Client-IP");
        }
        if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }
        if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getRemoteAddr();
        }
        if(ip.indexOf( "0:0:0:" ) > -1) {
            return "127.0.0.1";
        } else if( ip != null && ip.indexOf( "," ) > -1) {
            // A forwarded list keeps only its first entry, without trimming spaces.
            return ip.split(",")[0].toString();
        } else {
            return ip;
        }
    }

}
