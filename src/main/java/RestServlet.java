/*
 * Serves GET requests by reading the path after its leading slash as a class name, creating that
 * class through its public no-argument constructor, and writing the worker's reply as plain text.
 * Workers whose cacheReference returns true are reused from a map guarded by its own lock.
 */
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/*")
public class RestServlet extends HttpServlet {

	private Map workers=new HashMap();

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String name=req.getPathInfo()==null ? "" : req.getPathInfo().substring(1);
		RestWorker worker;
		synchronized (workers) {
			worker=(RestWorker)workers.get(name);
			if (worker==null) {
				try {
					worker=Class.forName(name).asSubclass(RestWorker.class).getConstructor().newInstance();
				}
				catch (Exception e) {
					// Any failure ends here: an unknown class, one that isn't a RestWorker, no
					// usable constructor, or a constructor that throws.
					resp.sendError(HttpServletResponse.SC_NOT_FOUND, "no worker named "+name);
					return;
				}
				if (worker.cacheReference()) { workers.put(name, worker); }
			}
		}
		resp.setContentType("text/plain");
		resp.getWriter().write(worker.onRequest(req.getParameterMap()));
	}
}
