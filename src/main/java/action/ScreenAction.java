/*
 * Serves the screen section: two static JSP pages and a paged board list. The list handler
 * computes a five-row window per page, passes it to the DAO under the keys sstep and estep, and
 * builds the page links with Paging.
 */
package action;

import dao.ScreenDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

import util.Paging;

import vo.ScreenBoardVo;

@Controller
public class ScreenAction {
	
	
	ScreenDao dao;
	
	public void setDao(ScreenDao dao) {
		this.dao = dao;
	}

	@Autowired
	HttpServletRequest request; 
	
	String spage1, spage2, spage3;
	String attrloc;
	
	@RequestMapping("/screen.do")
	public ModelAndView screen_main(){
		
		
		ModelAndView mv = new ModelAndView("content/screen/cgb_screen_main.jsp");
		return mv;
	}

	@RequestMapping("/screenlist.do")
	public ModelAndView screen_board(Integer page){
		int nowPage = 1;
		int blist=5; 
		int bpage=5;
		if(page!=null) {
			nowPage=page;
		}
		// Page 2 gives sstep 6 and estep 10. These keys differ from the start and end used by the
		// other boards.
		int sstep = (nowPage-1)*blist+1;
		int estep = sstep+blist-1;
		
		Map map=new HashMap<>();
		map.put("sstep", sstep);
		map.put("estep", estep);
		
		List<ScreenBoardVo> list = dao.list(map); 
			
		int rowTotal = dao.getRowTotal();
		String pageHtml = Paging.getPaging("screenlist.do", nowPage, rowTotal, blist, bpage); 
		
		ModelAndView mv = new ModelAndView("content/screen/screen_BoardList.jsp");
		
		mv.addObject("list",list);
		mv.addObject("pageHtml", pageHtml);
		
		return mv;
	}
	
	@RequestMapping("/screen_theater.do")
	public ModelAndView screen_special(){
		ModelAndView mv = new ModelAndView("content/screen/screen_theater.jsp");
		return mv;
	}
	

	
}
