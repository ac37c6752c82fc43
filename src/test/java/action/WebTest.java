/*
 * Base class for the web tests. It starts the site's root and servlet Spring contexts with
 * src/main/webapp as the web root and builds a fresh MockMvc and JdbcTemplate before every test.
 * Subclasses drive requests through mvc, check rows through db and query, and read model values
 * through attribute. signUp and login are the shared way to make a member with password "pw" and
 * get a logged-in session for it.
 */
package action;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.File;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

// the root and servlet contexts of web.xml, joined as the site joins them
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
		// Order matters: the first entry becomes the parent root context, and the servlet context
		// declared second is its child and can see its beans.
		@ContextConfiguration("file:src/main/webapp/WEB-INF/applicationContext.xml"),
		@ContextConfiguration("file:src/main/webapp/WEB-INF/cgb-servlet.xml") })
public abstract class WebTest {
	@Autowired
	WebApplicationContext wac;
	@Autowired
	DataSource dataSource;

	MockMvc mvc;
	JdbcTemplate db;

	@Before
	public void setUp() {
		// Rebuilt before every test, so nothing set on mvc carries over from one test to the next.
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
		db = new JdbcTemplate(dataSource);
	}

	int query(String sql) {
		// For queries that return one integer. queryForObject throws unless exactly one row comes
		// back, and a null result fails when it is unboxed to int.
		return db.queryForObject(sql, Integer.class);
	}

	// where both upload paths save their files
	File upload(String filename) {
		return new File("src/main/webapp/upload", filename);
	}

	<T> T attribute(ResultActions actions, String name) {
		// The cast is unchecked, so a wrong type only fails as a ClassCastException where the
		// caller assigns the result. A missing attribute comes back as null.
		return (T) actions.andReturn().getModelAndView().getModel().get(name);
	}

	void signUp(String id, String name) throws Exception {
		// The result is not checked. An id that is already taken is refused silently, and the
		// existing member with that id keeps its own data.
		mvc.perform(post("/cgb_main.do").param("join", "welcome").param("id", id).param("pass", "pw")
				.param("name", name).param("email1", id).param("email2", "cgb.kr").param("sent", "y")
				.param("ph1", "10").param("ph2", "1234").param("ph3", "5678").param("birth1", "1990")
				.param("birth2", "5").param("birth3", "17").param("address", "서울시 중구"));
	}

	MockHttpSession login(String id) throws Exception {
		MockHttpSession session = new MockHttpSession();
		// The login target t_uri is not checked. The session passed in holds the login attributes
		// the other pages read.
		mvc.perform(post("/cgb_main.do").session(session).param("join", "login").param("login_id", id)
				.param("login_pass", "pw").param("t_uri", "/cgb_main.do"));
		return session;
	}
}
