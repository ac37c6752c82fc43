/*
 * Routes the community section. Most handlers open a fixed JSP; the third content page shows a
 * paged post list. Its insert handler stores the client's IP and an optional uploaded file with
 * the post, then redirects back to the first page of that list.
 */
package action;

import dao.CommunityDao;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

import util.Paging;

import vo.CommunityVo;

@Controller
public class CommunityAction {
	
	/**
	 * blockList is the number of posts per page and blockPage the number of page links per group,
	 * both passed to Paging.
	 */
	int blockList = 5;
	int blockPage = 5;
	
	CommunityDao dao;
	
	public void setDao(CommunityDao dao) {
		this.dao = dao;
	}

	@Autowired
	HttpServletRequest request; 

	@RequestMapping("/community.do")
	public ModelAndView community_main(){
		ModelAndView mv = new ModelAndView("content/community/cgb_community_main.jsp");
		return mv;
	}
	
	@RequestMapping("/community_content1.do")
	public ModelAndView content1_main(){
		ModelAndView mv = new ModelAndView("content/community/cgb_community_content1.jsp");
		return mv;
	}
	
	@RequestMapping("/community_content2.do")
	public ModelAndView content2_main(){
		ModelAndView mv = new ModelAndView("content/community/cgb_community_content2.jsp");
		return mv;
	}
	
	@RequestMapping("/community_content3.do")
	public ModelAndView content3_main(Integer page){
		int nowPage = 1; 
		if(page != null){ 
			nowPage = page;
		}
		// A null page means page 1. Page 3 gives start 11 and end 15, a 1-based inclusive range of
		// five rows.
		int start = (nowPage-1)*blockList + 1; 
		int end = start + blockList - 1;
		Map map = new HashMap<>();
		map.put("start", start);
		map.put("end", end);
		
		List<CommunityVo> list = dao.list(map);
		// The total row count lets Paging work out how many page links to build.
		int rowTotal = dao.getRowTotal();
		String pageHtml = Paging.getPaging("community_content3.do", nowPage, rowTotal, blockList, blockPage);
		
		ModelAndView mv = new ModelAndView(
				"content/community/cgb_community_content3.jsp");
		mv.addObject("cm_list", list);
		mv.addObject("pageHtml", pageHtml);
		
		return mv;
	}
	
	@RequestMapping("/community_content3_insert.do")
	public ModelAndView insert(CommunityVo vo) throws Exception{
		String path = request.getServletContext().getRealPath("upload");
		String ip = request.getRemoteAddr();
		vo.setCm_ip(ip);
		
		// Stores the no_file marker when nothing is uploaded, so readers can tell a post without
		// an attachment.
		String filename = "no_file"; 
		if (!vo.getF().isEmpty()) {
			// Keeps only the last path element of the client's filename before it is joined to the
			// upload folder.
			filename = new File(vo.getF().getOriginalFilename()).getName();
			File f = new File(path, filename); 
			// On a name clash the current milliseconds are prefixed, so a.png becomes
			// <millis>_a.png and the existing file is kept.
			if (f.exists()) {
				long time = System.currentTimeMillis(); 
				filename = time + "_" + filename;
			}
			vo.getF().transferTo(new File(path, filename));
		}
		vo.setCm_filename(filename);
		dao.insert(vo);
		
		ModelAndView mv = new ModelAndView();
		// Spring appends model attributes to a redirect URL as query parameters, so the browser
		// lands on community_content3.do?page=1.
		mv.addObject("page", 1);
		mv.setViewName("redirect:community_content3.do");
		return mv;
	}
	
	@RequestMapping("/community_content4.do")
	public ModelAndView content4_main(){
		ModelAndView mv = new ModelAndView("content/community/cgb_community_content4.jsp");
		return mv;
	}
	
	@RequestMapping("/community_content5.do")
	public ModelAndView content5_main(){
		ModelAndView mv = new ModelAndView("content/community/cgb_community_content5.jsp");
		return mv;
	}


}
