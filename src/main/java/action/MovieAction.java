/*
 * Renders the movie page with the full rate ranking and the review list, both fetched from row 1
 * through the movie count. The movie parameter picks the tab, rate by default.
 */
package action;

import dao.ReserveDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

import vo.ReserveVo;

@Controller
public class MovieAction {
	
	ReserveDao dao;
	
	public void setDao(ReserveDao dao) {
		this.dao = dao;
	}

	@Autowired
	HttpServletRequest request;
	
	@RequestMapping("/movie.do")
	public ModelAndView movie_main(){
		String movie = null;
		
		// The movie count serves as the end bound, so every ranked movie is fetched at once.
		int m_rank_count = dao.getCountMovie();
		
		Map map = new HashMap<>();
	    map.put("start", 1);
	    map.put("end", m_rank_count);
		List<ReserveVo> vo = dao.getListMovie(map);
		
		
		Map map_re = new HashMap<>();
	    map_re.put("start", 1);
	    map_re.put("end", m_rank_count);
		List<ReserveVo> vo_re = dao.getListMovieReview(map);
			
		
		// A missing parameter selects rate. Any other value, review included, is passed through
		// unchanged.
		if(request.getParameter("movie") == null)
			movie = "rate";
		else if(request.getParameter("movie").equals("review")) 
			movie = request.getParameter("movie");
		else
			movie = request.getParameter("movie"); 
		
		// The tab travels as a query string inside the view name.
		ModelAndView mv = new ModelAndView("content/movie/cgb_movie_main.jsp?movie="+movie);
		mv.addObject("vo_rate",vo);
		mv.addObject("vo_review",vo_re);

		return mv;
	}
	

}
