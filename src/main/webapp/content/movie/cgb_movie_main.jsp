<%@ include file="/content/menu.jspf"%>
<h2>무비차트</h2>
<a href="movie.do?movie=rate">예매율순</a> | <a href="movie.do?movie=review">평점순</a>
<ol>
<c:forEach var="vo" items="${param.movie == 'review' ? vo_review : vo_rate}">
	<li><img src="${vo.pic_url}" width="60"> <a href="reserve_info.do?idx=${vo.idx}">${vo.name}</a> 예매 ${vo.tick} / 평점 ${vo.review}</li>
</c:forEach>
</ol>
</body></html>
