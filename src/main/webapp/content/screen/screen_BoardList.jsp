<%@ include file="/content/menu.jspf"%>
<h2>상영관 소식</h2>
<table>
	<tr><th>번호</th><th>제목</th><th>이름</th><th>날짜</th><th>조회</th></tr>
	<c:forEach var="vo" items="${list}">
		<tr><td>${vo.idx}</td><td>${vo.subject}</td><td>${vo.name}</td><td>${vo.regdate}</td><td>${vo.readhit}</td></tr>
	</c:forEach>
</table>
<p>${pageHtml}</p>
</body></html>
