/*
 * Calls RestServlet.doGet directly with mocked requests and checks the text each worker writes,
 * plus content type and 404 handling.
 */
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class RestServletTest {

	/**
	 * This mock is shared by every get call in a test, so verify counts add up across calls; each
	 * call stubs a fresh writer.
	 */
	private HttpServletResponse resp=mock(HttpServletResponse.class);

	/**
	 * Builds the String[]-valued parameter map from alternating key and value arguments; an odd
	 * count would index past the end and throw.
	 */
	private String get(String name, String... pairs) throws Exception {
		Map params=new LinkedHashMap();
		for (int i=0; i<pairs.length; i+=2) { params.put(pairs[i], new String[] { pairs[i+1] }); }
		HttpServletRequest req=mock(HttpServletRequest.class);
		when(req.getPathInfo()).thenReturn("/"+name);
		when(req.getParameterMap()).thenReturn(params);
		StringWriter body=new StringWriter();
		when(resp.getWriter()).thenReturn(new PrintWriter(body));
		new RestServlet().doGet(req, resp);
		return body.toString();
	}

	@Test
	public void servesEachWorker() throws Exception {
		assertEquals("Thank you for calling EchoWorker. \n\nHere are the parameters you passed: \n a=1\n b=2", get("EchoWorker", "a", "1", "b", "2"));
		assertEquals("Thank you for calling TestWorker. ", get("TestWorker"));
		assertEquals("User John Doe has medical plan: USMedical_HMO_Family, and dental plan: USDental, and retirement plan: Aggressive",
				get("EmpBenefits", "user", "123-45-6789", "type", "full_time_employee"));
		// Three successful calls each set the content type once.
		verify(resp, times(3)).setContentType("text/plain");
	}

	@Test
	public void empBenefitsRejectsBadParameters() throws Exception {
		assertEquals("invalid parameters passed", get("EmpBenefits", "user", "123-45-6789"));
		// Both a missing type and a different user id produce the same rejection text.
		assertEquals("invalid parameters passed", get("EmpBenefits", "user", "000-00-0000", "type", "full_time_employee"));
	}

	@Test
	public void unknownOrNonWorkerNamesAre404() throws Exception {
		// A 404 writes no body, so the captured text stays empty.
		assertEquals("", get("NoSuchWorker"));
		// RestServlet is a real class but not a RestWorker, so asSubclass fails and it also gets
		// 404.
		assertEquals("", get("RestServlet"));
		verify(resp, times(2)).sendError(eq(404), anyString());
	}
}
