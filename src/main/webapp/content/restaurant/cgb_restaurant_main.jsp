<%@ include file="/content/menu.jspf"%>
<h2>맛집 게시판</h2>
<a href="content/restaurant/cgb_restaurant_main2.jsp">글쓰기</a>
<table>
	<tr><th>번호</th><th>제목</th><th>이름</th><th>날짜</th><th>조회</th></tr>
	<c:forEach var="vo" items="${list}">
		<tr><td>${vo.idx}</td><td style="padding-left: ${vo.depth * 20}px">${vo.depth > 0 ? '└ ' : ''}<a href="view.do?idx=${vo.idx}&page=${empty param.page ? 1 : param.page}">${vo.subject}</a></td>
		<td>${vo.name}</td><td>${vo.regdate}</td><td>${vo.readhit}</td></tr>
	</c:forEach>
</table>
<p>${pageHtml}</p>
</body></html>
