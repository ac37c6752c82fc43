/*
 * Tests the restaurant board, whose uploads are read by cos from the raw request body instead of
 * through Spring's multipart handling. Each write goes through the local multipart helper. The
 * stored post is read back through modify_form.do, which puts it in the model as vo, and saved
 * files are located with WebTest.upload. The tests cover paging, read counts, reply order, and
 * password checks on modify and delete, including replacing or removing the attached file.
 */
package action;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;

import vo.RestaurantVo;

public class RestaurantActionTest extends WebTest {

	// cos reads the raw body: fields as name, value pairs, and a file f when fileName is not null
	ResultActions multipart(String url, String fileName, String... fields) throws Exception {
		// The boundary XyZ used in every part must match the one declared in the content type
		// below.
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int i = 0; i < fields.length; i += 2) {
			// Fields are read two at a time as name and value; an odd number of fields throws
			// ArrayIndexOutOfBoundsException.
			body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes("UTF-8"));
		}
		if (fileName != null) {
			// The file part is always named f, has type text/plain and carries the same fixed
			// text.
			body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"f\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: text/plain\r\n\r\n맛있는 집\r\n").getBytes("UTF-8"));
		}
		// A closing boundary ending in "--" marks the end of the body.
		body.write("--XyZ--\r\n".getBytes("UTF-8"));
		return mvc.perform(post(url).contentType("multipart/form-data; boundary=XyZ").content(body.toByteArray()));
	}

	RestaurantVo write(String subject, String fileName) throws Exception {
		// The post's password is "1", which the modify and delete tests use to tell the author
		// from others.
		multipart("/write.do", fileName, "subject", subject, "name", "미식가", "content", "국밥이 맛있어요", "pwd", "1")
				.andExpect(redirectedUrl("list.do"));
		return one(query("select max(idx) from restaurant"));
	}

	RestaurantVo one(int idx) throws Exception {
		// Yields null when no post has that idx, which the delete test relies on.
		return attribute(mvc.perform(get("/modify_form.do").param("idx", "" + idx)), "vo");
	}

	@Test
	public void listPagesFivePostsWithLinks() throws Exception {
		// Six posts split into two pages of five, so page 1 must link to page 2.
		for (int i = 0; i < 6; i++) write("목록 글", null);
		mvc.perform(get("/restaurant.do")).andExpect(forwardedUrl("list.do"));
		ResultActions page = mvc.perform(get("/list.do")).andExpect(forwardedUrl("content/restaurant/cgb_restaurant_main.jsp"));
		assertEquals(5, ((List<?>) attribute(page, "list")).size());
		assertTrue(((String) attribute(page, "pageHtml")).contains("<a href='list.do?page=2'>2</a>"));
	}

	@Test
	public void writeStoresPostWithOrWithoutFile() throws Exception {
		RestaurantVo vo = write("파일 있는 글", "menu.txt");
		assertEquals("파일 있는 글", vo.getSubject());
		// The stored file name keeps the uploaded stem "menu" and the file exists in the upload
		// folder.
		assertTrue(vo.getFilename().startsWith("menu") && upload(vo.getFilename()).exists());
		assertEquals(vo.getIdx(), vo.getRef());
		assertEquals("no_file", write("파일 없는 글", null).getFilename());
	}

	@Test
	public void viewRaisesReadCount() throws Exception {
		RestaurantVo vo = write("읽을 글", null);
		mvc.perform(get("/view.do").param("idx", "" + vo.getIdx())).andExpect(forwardedUrl("content/restaurant/cgb_restaurant_main3.jsp"));
		// One view raises readhit from 0 to 1; modify_form itself does not count.
		assertEquals(1, one(vo.getIdx()).getReadhit());
	}

	@Test
	public void replyGoesRightUnderItsParent() throws Exception {
		RestaurantVo parent = write("원글", null);
		multipart("/reply.do", null, "idx", "" + parent.getIdx(), "subject", "첫 답글", "name", "a", "content", "c", "pwd", "1")
				.andExpect(redirectedUrl("list.do"));
		multipart("/reply.do", null, "idx", "" + parent.getIdx(), "subject", "둘째 답글", "name", "b", "content", "c", "pwd", "1");
		List<RestaurantVo> list = attribute(mvc.perform(get("/list.do")), "list");
		// The newest reply goes right under the parent, and older replies move down. The first
		// reply ends with step 2 and the second with step 1, both at depth 1 with ref set to the
		// parent.
		assertEquals("원글/둘째 답글/첫 답글", list.get(0).getSubject() + "/" + list.get(1).getSubject() + "/" + list.get(2).getSubject());
		assertEquals(parent.getIdx(), list.get(1).getRef());
		assertEquals(1, list.get(1).getStep());
		assertEquals(1, list.get(1).getDepth());
		assertEquals(2, list.get(2).getStep());
	}

	@Test
	public void modifyWithAndWithoutNewFile() throws Exception {
		RestaurantVo vo = write("고칠 글", "old.txt");
		// Password "2" does not match, so this edit leaves the post unchanged.
		multipart("/modify.do", null, "idx", "" + vo.getIdx(), "filename", vo.getFilename(), "page", "1",
				"subject", "남이 고친 글", "name", "남", "content", "x", "pwd", "2");
		assertEquals("고칠 글", one(vo.getIdx()).getSubject());
		multipart("/modify.do", null, "idx", "" + vo.getIdx(), "filename", vo.getFilename(), "page", "1",
				"subject", "고친 글", "name", "미식가", "content", "새 내용", "pwd", "1")
				.andExpect(forwardedUrl("view.do?idx=" + vo.getIdx() + "&page=1"));
		RestaurantVo changed = one(vo.getIdx());
		assertEquals("고친 글", changed.getSubject());
		// Without a new file, the filename sent as a field is kept unchanged.
		assertEquals(vo.getFilename(), changed.getFilename());
		// A new file replaces the stored name and deletes the old file from the upload folder.
		multipart("/modify.do", "new.txt", "idx", "" + vo.getIdx(), "filename", vo.getFilename(), "page", "1",
				"subject", "또 고친 글", "name", "미식가", "content", "새 내용", "pwd", "1");
		changed = one(vo.getIdx());
		assertTrue(changed.getFilename().startsWith("new") && upload(changed.getFilename()).exists());
		assertFalse(upload(vo.getFilename()).exists());
		upload(changed.getFilename()).delete();
	}

	@Test
	public void deleteRemovesPostAndFile() throws Exception {
		RestaurantVo vo = write("지울 글", "bye.txt");
		// The wrong password keeps the post. The right one removes the row and the saved file,
		// then redirects to the given page.
		mvc.perform(post("/delete.do").param("idx", "" + vo.getIdx()).param("page", "1").param("pwd", "2"));
		assertNotNull(one(vo.getIdx()));
		mvc.perform(post("/delete.do").param("idx", "" + vo.getIdx()).param("page", "1").param("pwd", "1")).andExpect(redirectedUrl("list.do?page=1"));
		assertNull(one(vo.getIdx()));
		assertFalse(upload(vo.getFilename()).exists());
	}
}
