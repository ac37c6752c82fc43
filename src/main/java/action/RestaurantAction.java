/*
 * Runs a threaded reply board: paged listing, view with a hit counter, write, reply, modify and
 * delete. Multipart handlers parse the form with MultipartRequest, which saves any upload before
 * the handler reads the fields. Replies copy the parent's ref, step and depth after updateStep
 * runs on the parent. Modify and delete go ahead only when the submitted password equals the
 * stored one.
 */
package action;

import com.oreilly.servlet.MultipartRequest;
import com.oreilly.servlet.multipart.DefaultFileRenamePolicy;

import dao.RestaurantDao;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

import util.Paging;

import vo.RestaurantVo;

@Controller
public class RestaurantAction {
	
	/**
	 * Posts per page and page links per group, passed to Paging.
	 */
	int blockList = 5;
	int blockPage = 5;
	
	RestaurantDao dao;
	
	public void setDao(RestaurantDao dao) {
		this.dao = dao;
	}

	@Autowired
	HttpServletRequest request; 
	
	@RequestMapping("/restaurant.do")
	public ModelAndView Restaurant(){
		ModelAndView mv = new ModelAndView();
		// Hands over to list.do by view name, not by redirect.
		mv.setViewName("list.do");
		return mv;
	}
	
	@RequestMapping("/list.do")
	public ModelAndView list(Integer page){
		int nowPage = 1; 
		if(page != null){ 
			nowPage = page;
		}
		// A null page means page 1. Page 2 gives start 6 and end 10.
		int start = (nowPage-1)*blockList + 1;
		int end = start + blockList - 1;

		Map map = new HashMap<>();
		map.put("start", start);
		map.put("end", end);
		
		List<RestaurantVo> list = dao.list(map);
		
		int rowTotal = dao.getRowTotal();
		
		String pageHtml = Paging.getPaging("list.do", nowPage, 
				rowTotal, blockList, blockPage); 
		
		ModelAndView mv = new ModelAndView(
				"content/restaurant/cgb_restaurant_main.jsp");
		mv.addObject("list", list);
		mv.addObject("pageHtml", pageHtml);
		return mv;
	}
	
	@RequestMapping("/write.do")
	public ModelAndView write(Integer page) throws Exception{
		String path = request.getServletContext().getRealPath("upload"); 
		// 100 MB, or 104857600 bytes. A larger request makes the MultipartRequest constructor
		// throw an IOException.
		int max_size = 1024 * 1024 * 100; 
		// The upload is written to disk during construction. DefaultFileRenamePolicy renames on a
		// clash, so an existing a.png leads to a1.png.
		MultipartRequest mr = new MultipartRequest(request, path, max_size,
				"utf-8", new DefaultFileRenamePolicy()); 

		String subject = mr.getParameter("subject");
		String name = mr.getParameter("name");
		String content = mr.getParameter("content");
		String pwd = mr.getParameter("pwd");
		
		String ip = request.getRemoteAddr(); 
		String filename = "no_file";
		File f = mr.getFile("f");
		if(f!=null){
			// Records the name the file was actually saved under, after any rename.
			filename = f.getName(); 
		}
	
		RestaurantVo vo = new RestaurantVo(name, subject, content, filename, pwd, ip);
		
		dao.insert(vo);
		
		ModelAndView mv = new ModelAndView();
		mv.setViewName("redirect:list.do");
		return mv;
	}
	
	@RequestMapping("/view.do")
	public ModelAndView view(Integer page) throws Exception{
		// A missing or non-numeric idx throws NumberFormatException.
		int idx = Integer.parseInt(request.getParameter("idx"));
		RestaurantVo vo = dao.selectOne(idx);
		// The hit count is bumped after the row is read, so the page shows the count from before
		// this visit.
		dao.updateReadHit(idx); 
		
		ModelAndView mv = new ModelAndView(
				"content/restaurant/cgb_restaurant_main3.jsp");
		mv.addObject("vo", vo);
		return mv;
	}
	
	@RequestMapping("/reply.do")
	public ModelAndView reply(Integer page) throws Exception{
		String path = request.getServletContext().getRealPath("upload"); // 업로드될 서버 폴더 경로
		int max_size = 1024 * 1024 * 100; 
		MultipartRequest mr = new MultipartRequest(request, path, max_size,
				"utf-8", new DefaultFileRenamePolicy()); 

		String subject = mr.getParameter("subject");
		String name = mr.getParameter("name");
		String content = mr.getParameter("content");
		String pwd = mr.getParameter("pwd");
		int idx = Integer.parseInt(mr.getParameter("idx"));
		
		
		String ip = request.getRemoteAddr(); 
		String filename = "no_file";
		File f = mr.getFile("f");
		if(f!=null){
			filename = f.getName(); 
		}

		// updateStep runs on the parent before the reply is inserted. The reply takes the parent's
		// ref, step and depth, and any shifting or increment is left to updateStep and reply in
		// the DAO.
		RestaurantVo baseVo = dao.selectOne(idx);
		dao.updateStep(baseVo);

		RestaurantVo vo = new RestaurantVo(name, subject, content, filename, pwd, ip);
		vo.setRef(baseVo.getRef());
		vo.setStep(baseVo.getStep());
		vo.setDepth(baseVo.getDepth());
		dao.reply(vo);
		
		ModelAndView mv = new ModelAndView("redirect:list.do");
		return mv;

	}

	@RequestMapping("/modify.do")
	public ModelAndView modify() throws Exception{
		String path = request.getServletContext().getRealPath("upload");
		int max_size = 1024 * 1024 * 100; 
		MultipartRequest mr = new MultipartRequest(request, path, max_size,
				"utf-8", new DefaultFileRenamePolicy()); 

		String subject = mr.getParameter("subject");
		String name = mr.getParameter("name");
		String content = mr.getParameter("content");
		String pwd = mr.getParameter("pwd");
		// filename is the currently stored attachment name sent back by the form, used to find the
		// old file to replace.
		String filename = mr.getParameter("filename");
		int idx = Integer.parseInt(mr.getParameter("idx"));
		String page = mr.getParameter("page");
		String ip = request.getRemoteAddr(); 

		File f = mr.getFile("f"); 
		// Objects.equals also handles a null password. On a mismatch the just-saved upload is
		// deleted, so no orphan file stays on disk.
		if(!Objects.equals(dao.selectOne(idx).getPwd(), pwd)){ // 글의 비밀번호가 맞아야 수정
			if(f != null) f.delete();
			// Goes back to the post by view name with idx and page in the query, not by redirect.
			return new ModelAndView("view.do?idx="+idx+"&page="+page);
		}
		if(f != null){ 
			// The old file is removed only when a new one arrived. getName keeps the stored name
			// from pointing outside the upload folder.
			if(!filename.equals("no_file")){
				File del_f = new File(path, new File(filename).getName());
				del_f.delete();
			}
			filename = f.getName(); 
			
					}
		RestaurantVo vo = new RestaurantVo(name, subject, content, filename, pwd, ip);
		vo.setIdx(idx);
		dao.update(vo);

		ModelAndView mv = new ModelAndView(
				"view.do?idx="+idx+"&page="+page);
		return mv; 
	}
	
	@RequestMapping("/modify_form.do")
	public ModelAndView modify_form(Integer page){
		int idx = Integer.parseInt(request.getParameter("idx"));
		RestaurantVo vo = dao.selectOne(idx);
		ModelAndView mv = new ModelAndView(
				"content/restaurant/cgb_restaurant_main4.jsp");
		mv.addObject("vo", vo);
		return mv;
	}
	
	@RequestMapping("/delete.do")
	public ModelAndView delete() throws Exception{
		int idx = Integer.parseInt(request.getParameter("idx"));
		String page = request.getParameter("page"); 
		RestaurantVo vo = dao.selectOne(idx);
		// Deletion also needs the submitted password to equal the stored one; otherwise it
		// redirects back to the post.
		if(!Objects.equals(vo.getPwd(), request.getParameter("pwd"))){ // 글의 비밀번호가 맞아야 삭제
			return new ModelAndView("redirect:view.do?idx="+idx+"&page="+page);
		}
		// Removes the attachment from the upload folder before the row is deleted. getFilename
		// must be non-null, since no_file marks a missing file.
		if(!vo.getFilename().equals("no_file")){
			String path = request.getServletContext().getRealPath("upload");
			File f = new File(path, new File(vo.getFilename()).getName());
			f.delete(); 
		}
		dao.delete(idx);
		ModelAndView mv = new ModelAndView(
				"redirect:list.do?page="+page);
		return mv;
	}


}
