package com.lanvivia.gmbuilder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ServiceInfoTest {

	@Test
	public void cpuAndMemoryThroughSigar() throws Exception {
		double cpu = ServiceInfo.getCpu();
		List<Long> memory = ServiceInfo.memory();
		System.out.println("cpu " + cpu + " %, memory " + memory + " KiB");
		assertTrue(cpu >= 0 && cpu <= 100);
		assertEquals(2, memory.size());
		assertTrue(memory.get(0) > memory.get(1) && memory.get(1) > 0);
	}

	/** a JVM that loaded Sigar's library from the class path root leaves it there when it exits */
	@Test
	public void libraryStaysAfterExit() throws Exception {
		File root = new File(ServiceInfo.class.getClassLoader().getResource("").getPath());
		int libs = root.list((dir, name) -> name.startsWith("libsigar")).length;
		Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				ServiceInfoTest.class.getName()).inheritIO().start();
		assertEquals(0, java.waitFor());
		assertEquals(libs, root.list((dir, name) -> name.startsWith("libsigar")).length);
	}

	public static void main(String[] args) throws Exception {
		ServiceInfo.memory();
	}

	@Test
	public void ipAddrFromHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("x-forwarded-for", "203.0.113.7,198.51.100.2");
		assertEquals("203.0.113.7", ServiceInfo.getIpAddr(Servlets.request(headers, "192.0.2.1")));
		headers.put("x-forwarded-for", "unknown");
		headers.put("WL-Proxy-Client-IP", "198.51.100.9");
		assertEquals("198.51.100.9", ServiceInfo.getIpAddr(Servlets.request(headers, "192.0.2.1")));
		headers.clear();
		assertEquals("192.0.2.1", ServiceInfo.getIpAddr(Servlets.request(headers, "192.0.2.1")));
		assertEquals("127.0.0.1", ServiceInfo.getIpAddr(Servlets.request(headers, "0:0:0:0:0:0:0:1")));
	}
}
