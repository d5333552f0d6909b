/*
 * Streams a file from disk to an HTTP response as a download. When the path exists, it sets an
 * attachment header with the URL-encoded name, copies the file through buffered streams in
 * 8192-byte chunks, flushes, and closes all four streams in the finally block. When the path does
 * not exist, it prints a message and leaves the response untouched.
 */
package com.lanvivia.gmbuilder.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

public class DownLoadUtil {
	
	public static void downLoadFile(HttpServletResponse response,String filePath,String fileName) {
        InputStream  ins = null ;
        BufferedInputStream  bins = null ;
        OutputStream outs = null ;
        BufferedOutputStream  bouts = null ;
        File f = new File(filePath);
        if(f.exists()){
        	  try {
                  ins = new FileInputStream(filePath);
                  bins = new BufferedInputStream(ins);
                  outs = response.getOutputStream();
                  bouts = new BufferedOutputStream(outs);
                    
                  // Headers are set before any byte is written to bouts.
                  response.setContentType("application/x-download");
                  response.setHeader("Content-disposition", 
                          "attachment;filename=" + 
                          URLEncoder.encode(fileName,"UTF-8"));
                  int bytesRead = 0 ;
                  byte[] buffer = new byte[8192] ;
                  // read returns -1 at end of file; the last chunk is usually shorter than 8192,
                  // so only bytesRead bytes are written.
                  while ( (bytesRead = bins.read(buffer,0 ,8192)) != - 1 )
                  {
                      bouts.write(buffer,0 , bytesRead);
                  }
          
                  // Pushes the final partial buffer to the response before the streams are closed.
                  bouts.flush();
                    
              } catch (Exception e) {
                  e.printStackTrace();
              }finally {
                  // Each close has its own try so a failure on one still lets the others close.
                  try {
                      ins.close();
                  } catch (IOException e) {
                      e.printStackTrace();
                  }
                  try {
                      bins.close();
                      bins = null ;
                  } catch (IOException e) {
                      e.printStackTrace();
                  }
                  try {
                      outs.close();
                      outs = null ;
                  } catch (IOException e) {
                      e.printStackTrace();
                  }
                  try {
                      bouts.close();
                      bouts = null ;
                  } catch (IOException e) {
                      e.printStackTrace();
                  }
              }
		}else{
			System.out.println("下载的文件不存在");
		}
          
  }
}
